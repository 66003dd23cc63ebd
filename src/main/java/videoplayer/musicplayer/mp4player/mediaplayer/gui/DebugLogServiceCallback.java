/*
 * Defines a binder callback interface for four log events, plus a stub and proxy pair that carries
 * each call between processes. A caller gets an implementation from asInterface: in the same
 * process it gets the local stub object itself, otherwise a proxy that packs each call's arguments
 * into a Parcel and sends it by transaction code. On the receiving side, onTransact checks the
 * descriptor token, reads the arguments back in the order they were written and calls the matching
 * abstract method on the stub's subclass. Both sides depend on the shared DESCRIPTOR string and
 * the four codes matching.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.gui;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface DebugLogServiceCallback extends IInterface {

    /**
     * Subclasses implement the four callback methods; this base class receives incoming
     * transactions and routes each one to the matching method.
     */
    abstract class DebugLogCallbackStub extends Binder implements DebugLogServiceCallback {
        private static final String DESCRIPTOR = "IDebugLogServiceCallback";
        /**
         * Each code is sent by the proxy and matched in onTransact, so the codes must stay
         * distinct and identical on both ends, or a call lands on the wrong method or falls
         * through to super.onTransact.
         */
        private static final int TRANSACTION_onLogAppended = 3;
        private static final int TRANSACTION_onLogCleared = 2;
        private static final int TRANSACTION_onLogMessage = 4;
        private static final int TRANSACTION_onLogsReceived = 1;

        private static class DebugLogCallbackProxy implements DebugLogServiceCallback {
            /**
             * The remote binder that every proxied call is sent through.
             */
            private IBinder binder;

            DebugLogCallbackProxy(IBinder binder) {
                this.binder = binder;
            }

            @Override
            public android.os.IBinder asBinder() {
                return binder;
            }

            public void onLogsReceived(List<String> data) {
                android.os.Parcel data_ = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    // The token goes first so the receiver's enforceInterface can check it. Flag 0
                    // makes transact a two-way call that waits for the reply, and readException
                    // rethrows any exception the receiver recorded there. A RemoteException is
                    // rethrown unchecked, and both parcels are recycled on every path.
                    data_.writeInterfaceToken(DESCRIPTOR);
                    data_.writeStringList(data);
                    binder.transact(TRANSACTION_onLogsReceived, data_, reply, 0);
                    reply.readException();
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data_.recycle();
                }
            }

            @Override
            public void onLogCleared() {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(TRANSACTION_onLogCleared, data, reply, 0);
                    reply.readException();
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onLogAppended(String data) {
                android.os.Parcel data_ = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data_.writeInterfaceToken(DESCRIPTOR);
                    data_.writeString(data);
                    binder.transact(TRANSACTION_onLogAppended, data_, reply, 0);
                    reply.readException();
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data_.recycle();
                }
            }

            @Override
            public void onLogMessage(boolean enabled, String tag) {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The boolean travels as the int 1 or 0, and onTransact treats any non-zero
                    // value as true. The tag must come after the int because the receiver reads in
                    // that order.
                    data.writeInt(enabled ? 1 : 0);
                    data.writeString(tag);
                    binder.transact(TRANSACTION_onLogMessage, data, reply, 0);
                    reply.readException();
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public DebugLogCallbackStub() {
            // Registering under DESCRIPTOR lets queryLocalInterface in asInterface find this
            // object for callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public android.os.IBinder asBinder() {
            return this;
        }

        /**
         * A null binder gives null. If the binder is a stub in this process, that object is
         * returned and calls stay plain method calls with no parceling; otherwise a new proxy
         * wraps the binder.
         */
        public static DebugLogServiceCallback asInterface(android.os.IBinder odin) {
            if ((odin == null)) {
                return null;
            }
            android.os.IInterface iin = odin.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof DebugLogServiceCallback))) {
                return ((DebugLogServiceCallback) iin);
            }
            return new DebugLogCallbackProxy(odin);
        }

        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                // Answers the framework's descriptor query with DESCRIPTOR.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onLogsReceived: {
                    // enforceInterface rejects a parcel whose token does not match DESCRIPTOR
                    // before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    List<String> _arg0;
                    _arg0 = data.createStringArrayList();
                    this.onLogsReceived(_arg0);
                    // An empty exception header lets the proxy's readException return normally.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onLogCleared: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onLogCleared();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onLogAppended: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    this.onLogAppended(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onLogMessage: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    String _arg1;
                    _arg1 = data.readString();
                    this.onLogMessage(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not listed here get Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        // Passes a checked exception on unchanged, since the callback methods declare none.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    void onLogsReceived(List<String> data);

    void onLogCleared();

    void onLogAppended(String data);

    void onLogMessage(boolean enabled, String tag);
}
