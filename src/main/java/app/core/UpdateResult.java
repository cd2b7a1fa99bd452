package app.core;

/** What the update check found: whether a newer version exists, and how to get it. */
public final class UpdateResult {

    public boolean hasUpdate;
    public String latestVersion;
    public boolean force;
    public String notes;
    public String downloadUrl;
}
