// Stand-in for StarrySky (com.lzx.starrysky), an audio player library no registry serves: one song of a play list.
package com.lzx.starrysky;

public class SongInfo {
    private String songId = "";
    private String songUrl = "";
    private String songName = "";

    public String getSongId() { return songId; }
    public void setSongId(String songId) { this.songId = songId; }
    public String getSongUrl() { return songUrl; }
    public void setSongUrl(String songUrl) { this.songUrl = songUrl; }
    public String getSongName() { return songName; }
    public void setSongName(String songName) { this.songName = songName; }

    @Override
    public String toString() {
        return "SongInfo(songId=" + songId + ", songUrl=" + songUrl + ", songName=" + songName + ")";
    }
}
