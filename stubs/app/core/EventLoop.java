package app.core;

// Stand-in for kotlinx.coroutines.EventLoop (renamed): the event loop EventLoopHolder keeps per
// thread. Nothing asks the holder for one, so it runs nothing here (only named as a type).
public abstract class EventLoop {
}
