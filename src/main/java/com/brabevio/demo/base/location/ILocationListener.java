/*
 * Defines a Binder IPC callback with one method, onLocationChanged, which passes a BDLocation that
 * may be null. Stub is the receiving side: onTransact checks the interface token, rebuilds the
 * argument from the Parcel and calls the subclass implementation. Proxy is the calling side: it
 * writes the token, a presence int (1 or 0) and then the location, and waits for the reply.
 * asInterface returns the local object when the binder is in this process and wraps it in a Proxy
 * otherwise.
 */
package com.brabevio.demo.base.location;

public interface ILocationListener extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.brabevio.demo.base.location.ILocationListener
  {
    /**
     * Written by the proxy as the interface token and checked by enforceInterface; both sides must
     * use the same string.
     */
    private static final java.lang.String DESCRIPTOR = "com.brabevio.demo.base.location.ILocationListener";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.brabevio.demo.base.location.ILocationListener interface,
     * generating a proxy if needed.
     */
    public static com.brabevio.demo.base.location.ILocationListener asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // queryLocalInterface finds the object attached in the Stub constructor when caller and
      // binder share a process, so no marshalling happens.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.brabevio.demo.base.location.ILocationListener))) {
        return ((com.brabevio.demo.base.location.ILocationListener)iin);
      }
      return new com.brabevio.demo.base.location.ILocationListener.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      switch (code)
      {
        // Answers the framework's descriptor query with DESCRIPTOR.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(DESCRIPTOR);
          return true;
        }
        case TRANSACTION_onLocationChanged:
        {
          data.enforceInterface(DESCRIPTOR);
          com.baidu.location.BDLocation _arg0;
          // Reads the presence int written by the proxy: 0 means null, and anything else is
          // followed by the parcelled location.
          if ((0!=data.readInt())) {
            _arg0 = com.baidu.location.BDLocation.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.onLocationChanged(_arg0);
          reply.writeNoException();
          return true;
        }
      }
      // Passes unknown transaction codes to Binder's default handling.
      return super.onTransact(code, data, reply, flags);
    }
    private static class Proxy implements com.brabevio.demo.base.location.ILocationListener
    {
      private android.os.IBinder remote;
      Proxy(android.os.IBinder remote)
      {
        this.remote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return remote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public void onLocationChanged(com.baidu.location.BDLocation bdLocation) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((bdLocation!=null)) {
            _data.writeInt(1);
            bdLocation.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          // Flag 0 makes the call synchronous; readException rethrows an exception reported by the
          // remote side.
          remote.transact(Stub.TRANSACTION_onLocationChanged, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          // Both parcels are recycled in finally, so they go back to the pool even when transact
          // throws.
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * The code of the only method; the proxy and the stub must agree on it.
     */
    static final int TRANSACTION_onLocationChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
  }
  public void onLocationChanged(com.baidu.location.BDLocation bdLocation) throws android.os.RemoteException;
}
