package app.core;

// Stand-in for kotlinx.coroutines.flow.SharingCommand (renamed); only START is named by the files.
public enum StartMode {
    START
}
