package app.core;

// Stand-in for kotlinx.coroutines.channels.ChannelResult's failed states (renamed): ClosedCause is one.
public abstract class ResultState {
}
