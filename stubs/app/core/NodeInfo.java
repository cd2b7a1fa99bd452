package app.core;

/** Stand-in for Compose's NodeChain: the first and last modifier node of a layout node. */
public final class NodeInfo {
    public ChainNode head;
    public ChainNode tail;
}
