package com.brabevio.demo.base;

public interface PluginService extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.brabevio.demo.base.PluginService
  {
    /**
     * Both sides must use this exact descriptor; enforceInterface rejects a parcel that was
     * written with another one.
     */
    private static final java.lang.String DESCRIPTOR = "com.brabevio.demo.base.PluginService";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.brabevio.demo.base.PluginService interface, generating a proxy if needed.
     */
    public static com.brabevio.demo.base.PluginService asInterface(android.os.IBinder obj)
    {
      // A null binder gives null, not a proxy.
      if ((obj==null)) {
        return null;
      }
      // Inside the same process the binder is the stub itself and is returned directly. Only a
      // remote binder is wrapped in a Proxy.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.brabevio.demo.base.PluginService))) {
        return ((com.brabevio.demo.base.PluginService)iin);
      }
      return new com.brabevio.demo.base.PluginService.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      switch (code)
      {
        // Answers the framework's interface query with the descriptor.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(DESCRIPTOR);
          return true;
        }
        case TRANSACTION_login:
        {
          // Each call checks the interface token first, then runs the method and writes an empty
          // reply with no exception.
          data.enforceInterface(DESCRIPTOR);
          this.login();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_release:
        {
          data.enforceInterface(DESCRIPTOR);
          this.release();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setPluginPath:
        {
          data.enforceInterface(DESCRIPTOR);
          this.setPluginPath(data.readString());
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setCallback:
        {
          data.enforceInterface(DESCRIPTOR);
          // The callback binder may be null; asInterface then passes null on to setCallback.
          this.setCallback(com.brabevio.demo.base.plugin.IPluginInterface.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_requestLocation:
        {
          data.enforceInterface(DESCRIPTOR);
          this.requestLocation(com.brabevio.demo.base.location.ILocationListener.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_init:
        {
          data.enforceInterface(DESCRIPTOR);
          this.init();
          reply.writeNoException();
          return true;
        }
      }
      // Unknown codes fall through to Binder's default handling.
      return super.onTransact(code, data, reply, flags);
    }
    private static class Proxy implements com.brabevio.demo.base.PluginService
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
      @Override public void login() throws android.os.RemoteException
      {
        // Each proxy call blocks until the other side replies (flags 0). readException rethrows an
        // exception that the remote side reported.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          remote.transact(Stub.TRANSACTION_login, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          // The parcels are recycled even when transact throws.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void release() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          remote.transact(Stub.TRANSACTION_release, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setPluginPath(java.lang.String value) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(value);
          remote.transact(Stub.TRANSACTION_setPluginPath, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setCallback(com.brabevio.demo.base.plugin.IPluginInterface value) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A null callback is sent as a null binder.
          _data.writeStrongBinder((((value!=null))?(value.asBinder()):(null)));
          remote.transact(Stub.TRANSACTION_setCallback, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void requestLocation(com.brabevio.demo.base.location.ILocationListener value) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((value!=null))?(value.asBinder()):(null)));
          remote.transact(Stub.TRANSACTION_requestLocation, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void init() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          remote.transact(Stub.TRANSACTION_init, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * Codes are FIRST_CALL_TRANSACTION plus the method's position. Client and service must agree
     * on this order, so reordering methods breaks calls between differently built sides.
     */
    static final int TRANSACTION_login = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_release = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_setPluginPath = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_setCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_requestLocation = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_init = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
  }
  /**
   * Declared in the same order as the transaction codes.
   */
  public void login() throws android.os.RemoteException;
  public void release() throws android.os.RemoteException;
  public void setPluginPath(java.lang.String value) throws android.os.RemoteException;
  public void setCallback(com.brabevio.demo.base.plugin.IPluginInterface value) throws android.os.RemoteException;
  public void requestLocation(com.brabevio.demo.base.location.ILocationListener value) throws android.os.RemoteException;
  public void init() throws android.os.RemoteException;
}
