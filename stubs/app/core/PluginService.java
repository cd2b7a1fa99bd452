package app.core;

// Stand-in for a service interface that the merged-in coroutine library loads through ComposeUtils.
public interface PluginService {
}
