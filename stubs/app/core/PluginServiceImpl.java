package app.core;

// Stand-in for the one built-in implementation of PluginService that ComposeUtils hands out.
public final class PluginServiceImpl implements PluginService {
}
