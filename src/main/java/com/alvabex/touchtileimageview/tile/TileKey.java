/*
 * Identifies one decoded tile by its image rectangle and sample size, and is used as the tileCache
 * key and the pendingTiles element. Instances come from a shared pool through obtain and go back
 * through recycle, which reuses the object and overwrites its fields.
 */
package com.alvabex.touchtileimageview.tile;

import androidx.core.util.Pools;

class TileKey {

    /**
     * Holds up to 100 released keys. SimplePool does no locking, and the shown code only obtains
     * and recycles keys in draw.
     */
    private static final Pools.SimplePool<TileKey> POOL = new Pools.SimplePool<>(100);

    int left;
    int top;
    int right;
    int bottom;
    int scale;

    static TileKey obtain(int left, int top, int right, int bottom, int scale) {
        TileKey tileKey = POOL.acquire();
        if (tileKey == null) {
            tileKey = new TileKey(left, top, right, bottom, scale);
        } else {
            tileKey.left = left;
            tileKey.top = top;
            tileKey.right = right;
            tileKey.bottom = bottom;
            tileKey.scale = scale;
        }
        return tileKey;
    }

    /**
     * Only call this on a key that no queue or cache still holds, because obtain will overwrite
     * its fields. SimplePool throws IllegalStateException if the same key is released twice.
     */
    void recycle() {
        POOL.release(this);
    }

    private TileKey(int left, int top, int right, int bottom, int scale) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.scale = scale;
    }

    /**
     * All five fields take part, so a freshly obtained key with the same rectangle and scale finds
     * an existing cache entry or queued key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TileKey tileKey = (TileKey) o;
        if (scale != tileKey.scale) {
            return false;
        }
        if (left != tileKey.left) {
            return false;
        }
        if (top != tileKey.top) {
            return false;
        }
        if (right != tileKey.right) {
            return false;
        }
        return bottom == tileKey.bottom;
    }

    @Override
    public int hashCode() {
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        result = 31 * result + scale;
        return result;
    }

    @Override
    public String toString() {
        return "Tile{" +
                "left=" + left +
                ", top=" + top +
                ", right=" + right +
                ", bottom=" + bottom +
                ", scale=" + scale +
                '}';
    }
}
