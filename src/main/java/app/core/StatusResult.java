package app.core;

import java.util.ArrayList;
import java.util.List;

/** The licence service's status answer (panel, cache, partner) and the update links it offers. */
public final class StatusResult {

    public String panel = "";
    public String cached = "";
    public String partner = "";
    public boolean isSuccessful;
    public boolean error;
    public List<String> downloadUrls = new ArrayList<>();
    public boolean forceUpdate;
}
