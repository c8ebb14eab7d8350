// Stand-in for a library internal that app.sessions.MultiTypeHolder calls (not served under this name):
// one slice of an asset pack.
package assetpacks;

import java.util.List;

public class ChunkInfo {
    public final String sliceId;
    public final String uncompressedHash;
    public final long uncompressedSize;
    public final List<IntentState> intentStates;
    public final int compressionFormat;
    public final int patchFormat;

    public ChunkInfo(String sliceId, String uncompressedHash, long uncompressedSize, List<IntentState> intentStates, int compressionFormat, int patchFormat) {
        this.sliceId = sliceId;
        this.uncompressedHash = uncompressedHash;
        this.uncompressedSize = uncompressedSize;
        this.intentStates = intentStates;
        this.compressionFormat = compressionFormat;
        this.patchFormat = patchFormat;
    }
}
