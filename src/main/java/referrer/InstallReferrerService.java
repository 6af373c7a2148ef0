/*
 * Binder interface with one call that sends a Bundle and gets a Bundle back. Its Stub holds a
 * nested Proxy that performs the call as transaction 1 on a remote binder.
 */
package referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import aidl.BaseProxy;
import aidl.BaseStub;

public interface InstallReferrerService extends IInterface 
{
 public abstract Bundle getInstallReferrer(Bundle bundle)
    throws RemoteException;
 
 public static abstract class Stub extends BaseStub implements InstallReferrerService 
  {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * A Proxy implementation of {@link InstallReferrerService}
     */
    public static final class Proxy extends BaseProxy implements
            InstallReferrerService {

        public Proxy(IBinder remote) {
            super(remote);
        }

        @Override
        public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken
                    ("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            // A 1 marks a non-null Bundle, so bundle must not be null here.
            data.writeInt(1);
            bundle.writeToParcel(data, 0);
            Parcel reply = Parcel.obtain();
            try {
                this.remote.transact(1, data, reply, 0);
                reply.readException();
            } catch (RuntimeException | RemoteException e) {
                // reply is recycled here only on failure, because on success it is still read
                // after the try block; data is recycled in either case.
                reply.recycle();
                throw e;
            } finally {
                data.recycle();
            }
            // A 0 in the reply means no Bundle came back and yields null.
            bundle = (Bundle) (reply.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(reply));
            reply.recycle();
            return bundle;

        }
    }

 }

}
