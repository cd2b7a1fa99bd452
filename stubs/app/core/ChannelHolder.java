package app.core;

import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for a renamed channel owner whose registry keeps the receivers waiting on it; a receiver
// whose job ends is unregistered.
public final class ChannelHolder {
    public final Registry registry = new Registry();

    public static final class Registry {
        private final CopyOnWriteArrayList<Receiver> receivers = new CopyOnWriteArrayList<>();

        public void unregister(Receiver receiver) {
            receivers.remove(receiver);
        }
    }
}
