package com.brabevio.demo.base.plugin;

/**
 * A Binder interface with one call, execute, that sends and returns no data.
 */
public interface IPluginInterface extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.brabevio.demo.base.plugin.IPluginInterface
  {
    private static final java.lang.String DESCRIPTOR = "com.brabevio.demo.base.plugin.IPluginInterface";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.brabevio.demo.base.plugin.IPluginInterface interface, generating a proxy if needed.
     */
    public static com.brabevio.demo.base.plugin.IPluginInterface asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // In the same process the Stub itself is returned and calls go direct; otherwise a Proxy
      // marshals them.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.brabevio.demo.base.plugin.IPluginInterface))) {
        return ((com.brabevio.demo.base.plugin.IPluginInterface)iin);
      }
      return new com.brabevio.demo.base.plugin.IPluginInterface.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(DESCRIPTOR);
          return true;
        }
        case TRANSACTION_execute:
        {
          // Rejects a parcel whose interface token is not DESCRIPTOR, which the Proxy writes
          // first.
          data.enforceInterface(DESCRIPTOR);
          this.execute();
          reply.writeNoException();
          return true;
        }
      }
      return super.onTransact(code, data, reply, flags);
    }
    private static class Proxy implements com.brabevio.demo.base.plugin.IPluginInterface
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
      @Override public void execute() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Flags 0 make a blocking two-way call; readException then rethrows any exception from
          // the remote side.
          remote.transact(Stub.TRANSACTION_execute, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * Both sides must use the same code; this is the first user transaction code.
     */
    static final int TRANSACTION_execute = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
  }
  public void execute() throws android.os.RemoteException;
}
