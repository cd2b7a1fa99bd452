package app.core;

// Stand-in for a renamed receiver registered with a ChannelHolder's registry (only named as a type).
public interface Receiver {
}
