// Stand-in for a library internal that app.sessions.MultiTypeHolder calls (not served under this name):
// the state of one asset pack.
package assetpacks;

import java.util.List;

public class PackState {
    public final String packName;
    public final long packVersion;
    public int status;
    public final long totalBytes;
    public final List<ChunkInfo> chunks;

    public PackState(String packName, long packVersion, int status, long totalBytes, List<ChunkInfo> chunks) {
        this.packName = packName;
        this.packVersion = packVersion;
        this.status = status;
        this.totalBytes = totalBytes;
        this.chunks = chunks;
    }
}
