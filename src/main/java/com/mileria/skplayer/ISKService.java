/*
 * Carries player-service calls across a Binder connection: the interface lists the calls, Stub
 * turns incoming transactions into calls on a service-side implementation, and Proxy turns client
 * calls into transactions on a remote IBinder. Clients get an instance from Stub.asInterface,
 * which returns the local Stub when caller and service share a process and a Proxy otherwise. A
 * Proxy method writes the interface token and its arguments, sends them under a per-method code,
 * then reads the exception header and any result. The matching onTransact case reads the same
 * values in the same order and writes the header and result back, so both sides must change
 * together.
 */
package com.mileria.skplayer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.mileria.skplayer.helpers.Track;

/**
 * Any call may cross processes, so each one declares RemoteException. Arguments and results are
 * limited to what the Parcel code below carries: primitives, strings, long and int arrays, and
 * Track as a Parcelable preceded by a presence flag.
 */
public interface ISKService extends IInterface {
    /**
     * Through a Proxy the caller gets a new array built by createIntArray. Through the local Stub
     * returned by asInterface no Parcel is involved, so the caller gets whatever array the
     * implementation returns.
     */
    int[] getIndices() throws RemoteException;

    /**
     * Sent as an int, 1 for true and 0 for false. onTransact treats any nonzero int as true.
     */
    void setShuffle(boolean enabled) throws RemoteException;

    /**
     * The int argument and the long result each cross as a single Parcel value. Neither the Proxy
     * nor onTransact checks the index, so any range check is up to the implementation.
     */
    long getItemDuration(int index) throws RemoteException;

    /**
     * Takes a long and returns an int. The Proxy writes with writeLong and onTransact reads with
     * readLong, so all 64 bits of the id arrive intact.
     */
    int findPosition(long id) throws RemoteException;

    void previous() throws RemoteException;

    int getRepeatMode() throws RemoteException;

    void pause() throws RemoteException;

    /**
     * Both parameters are ints, so swapping their order on only one side would still compile and
     * would quietly exchange the two values.
     */
    int resolveIndex(int index, int steps) throws RemoteException;

    int getShuffleMode() throws RemoteException;

    /**
     * May return null. onTransact sends a 0 flag for a null Track, and the Proxy then returns null
     * without calling Track.CREATOR.
     */
    Track getTrack(int index) throws RemoteException;

    int getCount() throws RemoteException;

    String getTitle() throws RemoteException;

    void seekTo(long position) throws RemoteException;

    String getArtist() throws RemoteException;

    int getRelatedIndex(int index) throws RemoteException;

    /**
     * Crosses as a long array followed by an int, a long and an int, in parameter order. A null
     * list is sent with a negative length and rebuilt as null by createLongArray.
     */
    void enqueue(long[] list, int index, long position, int mode) throws RemoteException;

    long getDuration() throws RemoteException;

    /**
     * The order of the two ints is kept on both sides: from is written and read first, and to
     * second.
     */
    void moveItem(int from, int to) throws RemoteException;

    long[] getQueue() throws RemoteException;

    long getBufferedPosition() throws RemoteException;

    void open(String path) throws RemoteException;

    Track getCurrentTrack() throws RemoteException;

    int getAudioSessionId() throws RemoteException;

    void setRepeatMode(int mode) throws RemoteException;

    long clampPosition(long position) throws RemoteException;

    void setShuffleMode(int mode) throws RemoteException;

    boolean isPlaying() throws RemoteException;

    void play() throws RemoteException;

    /**
     * Uses exactly the same argument layout as enqueue; only the transaction code differs, 8
     * instead of 2. A mix-up of the two codes would run the other method on well-formed data.
     */
    void enqueueNext(long[] list, int index, long position, int mode) throws RemoteException;

    int getState() throws RemoteException;

    String getAlbum() throws RemoteException;

    long getProgress() throws RemoteException;

    /**
     * The long is written before the int and read back in that order. The boolean result returns
     * as 1 or 0.
     */
    boolean removeItem(long id, int index) throws RemoteException;

    String getPath() throws RemoteException;

    void next() throws RemoteException;

    long position() throws RemoteException;

    void setCurrentIndex(int index) throws RemoteException;

    long getBufferedDuration() throws RemoteException;

    int getPlayerState() throws RemoteException;

    void stop() throws RemoteException;

    long getTotalDuration() throws RemoteException;

    void toggle() throws RemoteException;

    int getQueueLength() throws RemoteException;

    long getTimestamp() throws RemoteException;

    /**
     * Service-side base class: a concrete subclass supplies every interface method, and incoming
     * transactions reach onTransact, which decodes them and calls those methods. Because Stub is
     * itself a Binder, the same object is handed to clients as the IBinder and, within one
     * process, is used directly as the ISKService.
     */
    abstract class Stub extends Binder implements ISKService {
        /**
         * Names the contract in three places: the token each Proxy writes first, the value
         * enforceInterface checks, and the key used by attachInterface and queryLocalInterface. A
         * different string on one side makes every call fail the token check and stops asInterface
         * from finding the local object.
         */
        private static final String DESCRIPTOR = "com.mileria.skplayer.ISKService";
        /**
         * The 44 codes run from 1 to 44, with each value used once. Proxy sends them and
         * onTransact switches on them. A code must name the same method in both the client build
         * and the service build, or a request is decoded by another method's case.
         */
        static final int TRANSACTION_clampPosition = 25;
        static final int TRANSACTION_enqueue = 2;
        static final int TRANSACTION_enqueueNext = 8;
        static final int TRANSACTION_findPosition = 40;
        static final int TRANSACTION_getAlbum = 37;
        static final int TRANSACTION_getArtist = 34;
        static final int TRANSACTION_getAudioSessionId = 19;
        static final int TRANSACTION_getBufferedDuration = 31;
        static final int TRANSACTION_getBufferedPosition = 23;
        static final int TRANSACTION_getCount = 38;
        static final int TRANSACTION_getCurrentTrack = 28;
        static final int TRANSACTION_getDuration = 32;
        static final int TRANSACTION_getIndices = 22;
        static final int TRANSACTION_getItemDuration = 17;
        static final int TRANSACTION_getPath = 35;
        static final int TRANSACTION_getPlayerState = 21;
        static final int TRANSACTION_getProgress = 27;
        static final int TRANSACTION_getQueue = 16;
        static final int TRANSACTION_getQueueLength = 18;
        static final int TRANSACTION_getRelatedIndex = 20;
        static final int TRANSACTION_getRepeatMode = 43;
        static final int TRANSACTION_getShuffleMode = 44;
        static final int TRANSACTION_getState = 42;
        static final int TRANSACTION_getTitle = 36;
        static final int TRANSACTION_getTimestamp = 33;
        static final int TRANSACTION_getTotalDuration = 30;
        static final int TRANSACTION_getTrack = 29;
        static final int TRANSACTION_isPlaying = 15;
        static final int TRANSACTION_moveItem = 12;
        static final int TRANSACTION_next = 7;
        /**
         * Code 1 equals IBinder.FIRST_CALL_TRANSACTION, and the highest code, 44, stays far below
         * LAST_CALL_TRANSACTION. So no code here collides with Binder's system codes such as
         * INTERFACE_TRANSACTION.
         */
        static final int TRANSACTION_open = 1;
        static final int TRANSACTION_pause = 5;
        static final int TRANSACTION_play = 4;
        static final int TRANSACTION_position = 24;
        static final int TRANSACTION_previous = 13;
        static final int TRANSACTION_removeItem = 41;
        static final int TRANSACTION_resolveIndex = 39;
        static final int TRANSACTION_seekTo = 26;
        static final int TRANSACTION_setCurrentIndex = 10;
        static final int TRANSACTION_setRepeatMode = 11;
        static final int TRANSACTION_setShuffle = 6;
        static final int TRANSACTION_setShuffleMode = 9;
        static final int TRANSACTION_stop = 3;
        static final int TRANSACTION_toggle = 14;

        /**
         * attachInterface records this object under DESCRIPTOR. That record is what lets
         * queryLocalInterface in asInterface return the object directly for callers in the same
         * process.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a binder from a service connection into an ISKService. A null binder gives null. A
         * binder whose local object is an ISKService is cast and used directly, with no Parcels.
         * Any other binder is wrapped in a new Proxy, one per call, and all those Proxies share
         * the same remote binder.
         */
        public static ISKService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // For a binder from another process, queryLocalInterface returns null, the instanceof
            // test fails and a Proxy is built. For the Stub in this process, it returns the object
            // that the constructor registered.
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            return localInterface instanceof ISKService ? (ISKService) localInterface : new Proxy(binder);
        }

        /**
         * Returns the static fallback shared by every Proxy. Proxy methods consult it only when
         * transact returns false.
         */
        public static ISKService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * The Stub is its own binder, so passing it to a client hands out this very object.
         */
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is the framework's query for the descriptor. It carries no
            // token, so the else branch answers it without calling enforceInterface.
            if (code != INTERFACE_TRANSACTION) {
                switch (code) {
                    case TRANSACTION_open:
                        // enforceInterface reads the token written by writeInterfaceToken and
                        // throws SecurityException when it is not DESCRIPTOR. It also moves the
                        // read position past the token, so the next read starts at the first
                        // argument.
                        data.enforceInterface(DESCRIPTOR);
                        // readString returns null when the Proxy sent a null string, so open can
                        // receive null.
                        open(data.readString());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_enqueue:
                        data.enforceInterface(DESCRIPTOR);
                        // Java evaluates these argument expressions left to right. The array is
                        // therefore read first, then index, position and mode, which is the order
                        // Proxy.enqueue writes them.
                        enqueue(data.createLongArray(), data.readInt(), data.readLong(), data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_stop:
                        data.enforceInterface(DESCRIPTOR);
                        // Calls without arguments carry only the token, and their reply holds only
                        // the header.
                        stop();
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_play:
                        data.enforceInterface(DESCRIPTOR);
                        play();
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_pause:
                        data.enforceInterface(DESCRIPTOR);
                        pause();
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_setShuffle:
                        data.enforceInterface(DESCRIPTOR);
                        // Booleans travel as ints. Any nonzero value becomes true, so both 1 and 5
                        // would enable shuffle.
                        setShuffle(data.readInt() != 0);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_next:
                        data.enforceInterface(DESCRIPTOR);
                        next();
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_enqueueNext:
                        data.enforceInterface(DESCRIPTOR);
                        // Same layout as enqueue; only code 8 routes the data here instead.
                        enqueueNext(data.createLongArray(), data.readInt(), data.readLong(), data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_setShuffleMode:
                        data.enforceInterface(DESCRIPTOR);
                        setShuffleMode(data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_setCurrentIndex:
                        data.enforceInterface(DESCRIPTOR);
                        setCurrentIndex(data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_setRepeatMode:
                        data.enforceInterface(DESCRIPTOR);
                        setRepeatMode(data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_moveItem:
                        data.enforceInterface(DESCRIPTOR);
                        // The first int read becomes from, and the second becomes to.
                        moveItem(data.readInt(), data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_previous:
                        data.enforceInterface(DESCRIPTOR);
                        previous();
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_toggle:
                        data.enforceInterface(DESCRIPTOR);
                        toggle();
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_isPlaying:
                        data.enforceInterface(DESCRIPTOR);
                        // The implementation runs before anything is written to reply. If it
                        // throws, the exception leaves onTransact, and neither writeNoException
                        // nor the result write runs.
                        boolean isPlaying = isPlaying();
                        reply.writeNoException();
                        // Encoded as 1 or 0. The Proxy turns it back into a boolean with a nonzero
                        // test.
                        reply.writeInt(isPlaying ? 1 : 0);
                        return true;
                    case TRANSACTION_getQueue:
                        data.enforceInterface(DESCRIPTOR);
                        long[] queue = getQueue();
                        reply.writeNoException();
                        // writeLongArray writes the length and then each element, or a negative
                        // length for null. createLongArray on the client turns that negative
                        // length back into null.
                        reply.writeLongArray(queue);
                        return true;
                    case TRANSACTION_getItemDuration:
                        data.enforceInterface(DESCRIPTOR);
                        // The int argument is read before the call. The long result goes out after
                        // the header.
                        long itemDuration = getItemDuration(data.readInt());
                        reply.writeNoException();
                        reply.writeLong(itemDuration);
                        return true;
                    case TRANSACTION_getQueueLength:
                        data.enforceInterface(DESCRIPTOR);
                        int queueLength = getQueueLength();
                        reply.writeNoException();
                        reply.writeInt(queueLength);
                        return true;
                    case TRANSACTION_getAudioSessionId:
                        data.enforceInterface(DESCRIPTOR);
                        int audioSessionId = getAudioSessionId();
                        reply.writeNoException();
                        reply.writeInt(audioSessionId);
                        return true;
                    case TRANSACTION_getRelatedIndex:
                        data.enforceInterface(DESCRIPTOR);
                        int relatedIndex = getRelatedIndex(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(relatedIndex);
                        return true;
                    case TRANSACTION_getPlayerState:
                        data.enforceInterface(DESCRIPTOR);
                        int playerState = getPlayerState();
                        reply.writeNoException();
                        reply.writeInt(playerState);
                        return true;
                    case TRANSACTION_getIndices:
                        data.enforceInterface(DESCRIPTOR);
                        int[] indices = getIndices();
                        reply.writeNoException();
                        // Uses the same length-prefixed layout as long arrays and is read back by
                        // createIntArray.
                        reply.writeIntArray(indices);
                        return true;
                    case TRANSACTION_getBufferedPosition:
                        data.enforceInterface(DESCRIPTOR);
                        long bufferedPosition = getBufferedPosition();
                        reply.writeNoException();
                        reply.writeLong(bufferedPosition);
                        return true;
                    case TRANSACTION_position:
                        data.enforceInterface(DESCRIPTOR);
                        long position = position();
                        reply.writeNoException();
                        reply.writeLong(position);
                        return true;
                    case TRANSACTION_clampPosition:
                        data.enforceInterface(DESCRIPTOR);
                        // On this side too, the argument is read with readLong and the result is
                        // written with writeLong.
                        long clampPosition = clampPosition(data.readLong());
                        reply.writeNoException();
                        reply.writeLong(clampPosition);
                        return true;
                    case TRANSACTION_seekTo:
                        data.enforceInterface(DESCRIPTOR);
                        // seekTo returns nothing, so the reply holds only the header.
                        seekTo(data.readLong());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_getProgress:
                        data.enforceInterface(DESCRIPTOR);
                        long progress = getProgress();
                        reply.writeNoException();
                        reply.writeLong(progress);
                        return true;
                    case TRANSACTION_getCurrentTrack:
                        data.enforceInterface(DESCRIPTOR);
                        Track currentTrack = getCurrentTrack();
                        reply.writeNoException();
                        // A presence int comes before the Track: 1 followed by its fields, or a
                        // lone 0 for null. Without this flag the Proxy could not tell a null
                        // result apart from Track data.
                        if (currentTrack != null) {
                            reply.writeInt(1);
                            // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the
                            // object being written as a return value.
                            currentTrack.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_getTrack:
                        data.enforceInterface(DESCRIPTOR);
                        // Uses the same null-flag encoding as getCurrentTrack, with the int
                        // argument read first.
                        Track track = getTrack(data.readInt());
                        reply.writeNoException();
                        if (track != null) {
                            reply.writeInt(1);
                            track.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_getTotalDuration:
                        data.enforceInterface(DESCRIPTOR);
                        long totalDuration = getTotalDuration();
                        reply.writeNoException();
                        reply.writeLong(totalDuration);
                        return true;
                    case TRANSACTION_getBufferedDuration:
                        data.enforceInterface(DESCRIPTOR);
                        long bufferedDuration = getBufferedDuration();
                        reply.writeNoException();
                        reply.writeLong(bufferedDuration);
                        return true;
                    case TRANSACTION_getDuration:
                        data.enforceInterface(DESCRIPTOR);
                        long duration = getDuration();
                        reply.writeNoException();
                        reply.writeLong(duration);
                        return true;
                    case TRANSACTION_getTimestamp:
                        data.enforceInterface(DESCRIPTOR);
                        long timestamp = getTimestamp();
                        reply.writeNoException();
                        reply.writeLong(timestamp);
                        return true;
                    case TRANSACTION_getArtist:
                        data.enforceInterface(DESCRIPTOR);
                        String artist = getArtist();
                        reply.writeNoException();
                        // writeString accepts null, and the Proxy's readString returns it as null.
                        reply.writeString(artist);
                        return true;
                    case TRANSACTION_getPath:
                        data.enforceInterface(DESCRIPTOR);
                        String path = getPath();
                        reply.writeNoException();
                        reply.writeString(path);
                        return true;
                    case TRANSACTION_getTitle:
                        data.enforceInterface(DESCRIPTOR);
                        String title = getTitle();
                        reply.writeNoException();
                        reply.writeString(title);
                        return true;
                    case TRANSACTION_getAlbum:
                        data.enforceInterface(DESCRIPTOR);
                        String album = getAlbum();
                        reply.writeNoException();
                        reply.writeString(album);
                        return true;
                    case TRANSACTION_getCount:
                        data.enforceInterface(DESCRIPTOR);
                        int count = getCount();
                        reply.writeNoException();
                        reply.writeInt(count);
                        return true;
                    case TRANSACTION_resolveIndex:
                        data.enforceInterface(DESCRIPTOR);
                        // The first int read becomes index and the second becomes steps, matching
                        // the write order in Proxy.resolveIndex.
                        int resolveIndex = resolveIndex(data.readInt(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(resolveIndex);
                        return true;
                    case TRANSACTION_findPosition:
                        data.enforceInterface(DESCRIPTOR);
                        // The argument is read as a long to match the Proxy's writeLong. Reading
                        // it as an int would take only part of the value and shift any later
                        // reads.
                        int findPosition = findPosition(data.readLong());
                        reply.writeNoException();
                        reply.writeInt(findPosition);
                        return true;
                    case TRANSACTION_removeItem:
                        data.enforceInterface(DESCRIPTOR);
                        // The long is read before the int, matching Proxy.removeItem. The boolean
                        // result goes back as 1 or 0.
                        boolean removeItem = removeItem(data.readLong(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(removeItem ? 1 : 0);
                        return true;
                    case TRANSACTION_getState:
                        data.enforceInterface(DESCRIPTOR);
                        int state = getState();
                        reply.writeNoException();
                        reply.writeInt(state);
                        return true;
                    case TRANSACTION_getRepeatMode:
                        data.enforceInterface(DESCRIPTOR);
                        int repeatMode = getRepeatMode();
                        reply.writeNoException();
                        reply.writeInt(repeatMode);
                        return true;
                    case TRANSACTION_getShuffleMode:
                        data.enforceInterface(DESCRIPTOR);
                        int shuffleMode = getShuffleMode();
                        reply.writeNoException();
                        reply.writeInt(shuffleMode);
                        return true;
                    default:
                        // Codes not listed above fall through to Binder.onTransact, which handles
                        // its own system codes and returns false for the rest. That false makes
                        // the caller's transact return false, which in turn lets a Proxy fall back
                        // to sDefaultImpl.
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                // The reply holds only the descriptor string, with no exception header.
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        /**
         * Client-side implementation that wraps a remote binder. Each method obtains a data and a
         * reply Parcel, writes DESCRIPTOR and its arguments, and calls transact with flags 0, so
         * the caller blocks until the service replies. It then reads the header and any result and
         * recycles both Parcels in finally. A Proxy keeps no state besides its binder.
         */
        private static class Proxy implements ISKService {
            /**
             * Static, so one fallback serves every Proxy. It is null until assigned, and a Proxy
             * method calls it only when transact returns false.
             */
            public static ISKService sDefaultImpl;
            /**
             * Every transaction of this Proxy goes through this binder. The constructor is the
             * only place the shown code assigns it.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            /**
             * Returns the remote binder, not the Proxy, so callers that compare binders see the
             * underlying service object.
             */
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void open(String path) throws RemoteException {
                // Parcels come from a pool and go back through recycle in the finally block, even
                // when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must be written first, because enforceInterface in onTransact
                    // reads it before any argument.
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(path);
                    // Three outcomes follow. If transact returns true, the reply is read. If it
                    // returns false and there is no fallback, the reply is still read. If it
                    // returns false and a fallback is set, the call is repeated on the fallback
                    // with the same arguments.
                    if (this.mRemote.transact(TRANSACTION_open, data, reply, 0) || getDefaultImpl() == null) {
                        // readException consumes the header written by writeNoException, or
                        // rethrows the exception the service reported in its place.
                        reply.readException();
                    } else {
                        // In this branch the reply Parcel is left unread.
                        getDefaultImpl().open(path);
                    }
                } finally {
                    // After recycle neither Parcel may be touched, so every read takes place
                    // inside the try block.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void enqueue(long[] list, int index, long position, int mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Written in parameter order, array, index, position and then mode, which is
                    // the order onTransact reads them.
                    data.writeLongArray(list);
                    data.writeInt(index);
                    data.writeLong(position);
                    data.writeInt(mode);
                    // Code 2 selects the enqueue case; the same payload sent under code 8 would
                    // run enqueueNext.
                    if (this.mRemote.transact(TRANSACTION_enqueue, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        getDefaultImpl().enqueue(list, index, position, mode);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void stop() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Without arguments, the request carries only the token.
                    if (this.mRemote.transact(Stub.TRANSACTION_stop, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        getDefaultImpl().stop();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void play() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_play, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        getDefaultImpl().play();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void pause() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_pause, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        getDefaultImpl().pause();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setShuffle(boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // true becomes 1 and false becomes 0. onTransact turns any nonzero int back
                    // into true.
                    data.writeInt(enabled ? 1 : 0);
                    if (this.mRemote.transact(Stub.TRANSACTION_setShuffle, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        getDefaultImpl().setShuffle(enabled);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void next() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_next, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        getDefaultImpl().next();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void enqueueNext(long[] list, int index, long position, int mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Written in the same order as enqueue, so on the wire the two methods differ
                    // only in the code sent next.
                    data.writeLongArray(list);
                    data.writeInt(index);
                    data.writeLong(position);
                    data.writeInt(mode);
                    if (this.mRemote.transact(Stub.TRANSACTION_enqueueNext, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        getDefaultImpl().enqueueNext(list, index, position, mode);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setShuffleMode(int mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The mode int is passed through as given; nothing on this side checks its
                    // value before sending.
                    data.writeInt(mode);
                    if (this.mRemote.transact(Stub.TRANSACTION_setShuffleMode, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        getDefaultImpl().setShuffleMode(mode);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setCurrentIndex(int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The index is sent unchanged; neither this method nor onTransact checks its
                    // range.
                    data.writeInt(index);
                    if (this.mRemote.transact(Stub.TRANSACTION_setCurrentIndex, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        getDefaultImpl().setCurrentIndex(index);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setRepeatMode(int mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(mode);
                    if (this.mRemote.transact(Stub.TRANSACTION_setRepeatMode, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        getDefaultImpl().setRepeatMode(mode);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void moveItem(int from, int to) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // from is written before to, matching the read order in onTransact.
                    data.writeInt(from);
                    data.writeInt(to);
                    if (this.mRemote.transact(Stub.TRANSACTION_moveItem, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        getDefaultImpl().moveItem(from, to);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void previous() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_previous, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        getDefaultImpl().previous();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void toggle() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_toggle, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        getDefaultImpl().toggle();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isPlaying() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_isPlaying, data, reply, 0) || getDefaultImpl() == null) {
                        // The exception header must be consumed before the result int. Reading the
                        // result first would return the header as the answer. A zero result int
                        // means false.
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    // This line runs only when transact returned false and a fallback exists; the
                    // reply is then left unread.
                    return getDefaultImpl().isPlaying();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long[] getQueue() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_getQueue, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        // createLongArray builds a new array from the length prefix, or returns
                        // null for a negative length. The return expression is evaluated before
                        // finally runs, so the read happens before recycle.
                        return reply.createLongArray();
                    }
                    return getDefaultImpl().getQueue();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long getItemDuration(int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The index int is the only argument, and the long result follows the header
                    // in the reply.
                    data.writeInt(index);
                    if (this.mRemote.transact(Stub.TRANSACTION_getItemDuration, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readLong();
                    }
                    return getDefaultImpl().getItemDuration(index);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getQueueLength() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_getQueueLength, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        // The result is read only after the header, because the service writes the
                        // header first.
                        return reply.readInt();
                    }
                    return getDefaultImpl().getQueueLength();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getAudioSessionId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_getAudioSessionId, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return getDefaultImpl().getAudioSessionId();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getRelatedIndex(int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(index);
                    if (this.mRemote.transact(Stub.TRANSACTION_getRelatedIndex, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        // Int in, int out; both travel as plain Parcel ints.
                        return reply.readInt();
                    }
                    return getDefaultImpl().getRelatedIndex(index);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getPlayerState() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_getPlayerState, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return getDefaultImpl().getPlayerState();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int[] getIndices() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_getIndices, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        // createIntArray reverses writeIntArray and gives null when the service
                        // sent null.
                        return reply.createIntArray();
                    }
                    return getDefaultImpl().getIndices();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long getBufferedPosition() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_getBufferedPosition, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readLong();
                    }
                    return getDefaultImpl().getBufferedPosition();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long position() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_position, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        // A single long follows the header in the reply.
                        return reply.readLong();
                    }
                    return getDefaultImpl().position();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long clampPosition(long position) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The position is written as a long and read back with readLong on the service
                    // side. The result is also a long.
                    data.writeLong(position);
                    if (this.mRemote.transact(Stub.TRANSACTION_clampPosition, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readLong();
                    }
                    return getDefaultImpl().clampPosition(position);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void seekTo(long position) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The long position is the only argument, and the reply carries only the
                    // header.
                    data.writeLong(position);
                    if (this.mRemote.transact(Stub.TRANSACTION_seekTo, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        getDefaultImpl().seekTo(position);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long getProgress() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_getProgress, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readLong();
                    }
                    return getDefaultImpl().getProgress();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Track getCurrentTrack() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_getCurrentTrack, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        // A nonzero flag means a Track follows, which Track.CREATOR then reads. A
                        // zero flag gives null without reading further. CREATOR must read the
                        // fields in the order Track.writeToParcel wrote them on the service side.
                        return reply.readInt() != 0 ? Track.CREATOR.createFromParcel(reply) : null;
                    }
                    return getDefaultImpl().getCurrentTrack();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Track getTrack(int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The index is written first. The reply then uses the same flag-then-Track
                    // layout as getCurrentTrack.
                    data.writeInt(index);
                    if (this.mRemote.transact(Stub.TRANSACTION_getTrack, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? Track.CREATOR.createFromParcel(reply) : null;
                    }
                    return getDefaultImpl().getTrack(index);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long getTotalDuration() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_getTotalDuration, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readLong();
                    }
                    return getDefaultImpl().getTotalDuration();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long getBufferedDuration() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_getBufferedDuration, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readLong();
                    }
                    return getDefaultImpl().getBufferedDuration();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long getDuration() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_getDuration, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readLong();
                    }
                    return getDefaultImpl().getDuration();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long getTimestamp() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_getTimestamp, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readLong();
                    }
                    return getDefaultImpl().getTimestamp();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getArtist() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_getArtist, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        // readString returns null when the service sent null, so callers can
                        // receive a null artist.
                        return reply.readString();
                    }
                    return getDefaultImpl().getArtist();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getPath() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_getPath, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readString();
                    }
                    return getDefaultImpl().getPath();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getTitle() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_getTitle, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readString();
                    }
                    return getDefaultImpl().getTitle();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getAlbum() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_getAlbum, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readString();
                    }
                    return getDefaultImpl().getAlbum();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getCount() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_getCount, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return getDefaultImpl().getCount();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int resolveIndex(int index, int steps) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // index is written before steps, the order onTransact reads them.
                    data.writeInt(index);
                    data.writeInt(steps);
                    if (this.mRemote.transact(Stub.TRANSACTION_resolveIndex, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        // The int result is read only after the header.
                        return reply.readInt();
                    }
                    return getDefaultImpl().resolveIndex(index, steps);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int findPosition(long id) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Written as a long; onTransact reads it with readLong.
                    data.writeLong(id);
                    if (this.mRemote.transact(Stub.TRANSACTION_findPosition, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return getDefaultImpl().findPosition(id);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean removeItem(long id, int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The long id goes before the int index. Reversing these writes without also
                    // changing onTransact would misread both values.
                    data.writeLong(id);
                    data.writeInt(index);
                    if (this.mRemote.transact(Stub.TRANSACTION_removeItem, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        // A zero result int means false. Any nonzero value means true.
                        return reply.readInt() != 0;
                    }
                    return getDefaultImpl().removeItem(id, index);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getState() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_getState, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return getDefaultImpl().getState();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getRepeatMode() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_getRepeatMode, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return getDefaultImpl().getRepeatMode();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Adding a call means adding an interface method, an unused code, an onTransact case
             * and a Proxy method, all with the same argument order and Parcel types.
             */
            @Override
            public int getShuffleMode() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_getShuffleMode, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return getDefaultImpl().getShuffleMode();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
