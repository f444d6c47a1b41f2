package cache;

import java.security.MessageDigest;

/**
 * Stand-in for Glide's SafeKeyGenerator.PoolableDigestContainer: a pooled message digest.
 */
public final class DigestHolder {
    public final MessageDigest digest;

    public DigestHolder(MessageDigest digest) {
        this.digest = digest;
    }
}
