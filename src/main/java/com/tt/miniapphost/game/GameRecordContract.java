package com.tt.miniapphost.game;

/**
 * The game's screen recordings as the host sees them: it removes one once it is shared.
 */
public interface GameRecordContract {
    void deleteVideo(String filePath);
}
