// Stand-in for the GIS SDK's tasks.tilecache.ExportTileCacheTask: a task that exports a tile cache from a tiled service; here only its request forwarder.
package com.esri.arcgisruntime.tasks.tilecache;

import com.esri.arcgisruntime.internal.jni.CoreRequest;

public class ExportTileCacheTask {
    public static void a(ExportTileCacheTask target, CoreRequest coreRequest) {
    }
}
