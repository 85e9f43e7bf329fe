/*
 * Drives one shared audio engine from a Playlist and publishes track info and play/pause state
 * through LiveData. Selection calls (selectAndPlay, playNext, a focus gain) first run
 * refreshTrackInfo with active set to true, which picks the current chapter, copies its metadata
 * and zeroes progress. resumeOrReplay then either stops the engine and reloads the track through
 * playIndex, or resumes it if it was only paused. playIndex chooses a load path from the URL
 * (remote, device storage or bundled asset) and ends in resetState, which clears the reload flag.
 * pause and resume toggle the engine and keep paused, resumable, isPlayingLiveData and the
 * optional listener in step.
 */
package app.media.player;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.bridge.DelegatingCallback;
import media.MediaPlayerHolder;
import info.MusicInfo;
import info.PlaybackInfo;
import info.Track;
import engine.AudioEngineHolder;
import music.MusicCategoryData;
import music.MusicChapter;

public final class PlayerController {

    public final Playlist playlist;
    // 是否需要重新加载当前曲目
    public boolean active;
    /**
     * Must be assigned from outside before resume runs, because resume calls requestAudioFocus on
     * it with no null check.
     */
    public AudioManager audioManager;
    // 是否已暂停
    public boolean paused;
    /**
     * Optional; when set, its a(true) is called after resetState, pause and resume change the play
     * state.
     */
    public androidx.work.impl.c listener;
    /**
     * Starts true, and resetState, pause and resume each set it back to false.
     */
    public boolean resumable;
    public final MutableLiveData trackLiveData;
    public final MutableLiveData titleLiveData;
    public final MutableLiveData playerStateLiveData;
    // 暂停状态，暂停时为true
    public final MutableLiveData isPlayingLiveData;
    public final MutableLiveData durationLiveData;
    /**
     * Progress shown to the UI; the constructor, updateTrack and every refreshTrackInfo call with
     * true reset it to 00:00 and 0.
     */
    public final PlaybackInfo playbackInfo;
    // 当前歌曲信息
    public final MusicInfo trackInfo;
    public final Track progressInfo;

    /**
     * Passed to requestAudioFocus in resume, so focus changes call back into this controller.
     */
    public final AudioFocusListener audioFocusListener;

    public PlayerController() {
        this.playlist = new Playlist();
        this.resumable = true;
        this.trackLiveData = new MutableLiveData<>();
        this.titleLiveData = new MutableLiveData<>();
        this.playerStateLiveData = new MutableLiveData<>();
        this.isPlayingLiveData = new MutableLiveData<>();
        this.durationLiveData = new MutableLiveData<>();

        // 00:00 is the same text formatTime returns for zero seconds.
        PlaybackInfo playbackInfo = new PlaybackInfo();
        playbackInfo.currentTime = "00:00";
        playbackInfo.totalTime = "00:00";
        this.playbackInfo = playbackInfo;

        this.trackInfo = new MusicInfo();
        this.progressInfo = new Track();
        this.audioFocusListener = new AudioFocusListener(this);
    }

    // 将30秒格式化成00:30
    public static String formatTime(PlayerController player, int seconds) {
        // Minutes are not split into hours: 75 gives m=1, s=15 → "01:15", 605 gives "10:05" and
        // 3725 gives "62:05".
        if (seconds >= 60) {
            int m = seconds / 60;
            int s = seconds % 60;
            StringBuilder builder = new StringBuilder();
            builder.append(((m < 10) ? "0" : "") + m);
            builder.append(((s < 10) ? ":0" : ":") + s);
            return builder.toString();
        }
        String text;
        // Under a minute the seconds are padded to two digits: 7 → "00:07", 30 → "00:30", 0 →
        // "00:00".
        if (seconds < 10) {
            text = "00:0";
        } else {
            text = "00:";
        }

        return text + seconds;
    }

    // 当前引擎是否正在播放
    public static boolean isMediaPlaying() {
        boolean isNull;
        // Reads the shared instance under the class lock, so with no engine yet it returns false
        // without calling getEngine.
        synchronized (AudioEngineHolder.class) {
            if (AudioEngineHolder.instance == null) {
                isNull = true;
            } else {
                isNull = false;
            }
        }
        if (isNull) {
            return false;
        }
        return ((MediaPlayer) AudioEngineHolder.getEngine().playerHolder.mediaPlayer).isPlaying();
    }

    // 设置新音源后重置状态并通知监听器
    public final void resetState() {
        // With active false, refreshTrackInfo only clears the reload flag, so a later
        // resumeOrReplay resumes instead of reloading again.
        this.refreshTrackInfo(-1, false);
        AudioEngineHolder.getEngine().progressStep = 1000;
        AudioEngineHolder.instance.onProgressListener = new DelegatingCallback(this, 13);

        this.paused = false;
        this.resumable = false;
        this.isPlayingLiveData.postValue(false);
        // The field is read once into a local so that the null check and the call see the same
        // object.
        androidx.work.impl.c listener = this.listener;
        if (listener != null) {
            listener.a(true);
        }
    }

    // 停止后清空播放进度
    public final void updateTrack() {
        // Same reset as the tail of refreshTrackInfo, but track metadata is left as it is.
        PlaybackInfo playbackInfo = this.playbackInfo;
        playbackInfo.currentTime = "00:00";
        playbackInfo.totalTime = "00:00";
        playbackInfo.progress = 0;
        playbackInfo.maxProgress = 0;
    }

    // 获取当前文件
    public final MusicChapter getCurrentItem() {
        Playlist playlist = this.playlist;
        MusicChapter currentItem = (MusicChapter) playlist.current;
        // The fallback from resolveCurrent is returned but is not stored in current.
        if (currentItem == null) {
            return playlist.resolveCurrent();
        }
        return currentItem;
    }

    // 播放指定文件
    public final void playIndex(int index) {
        Playlist playlist = this.playlist;
        MusicChapter item = playlist.getItem(index);
        // An index with no item leaves all state unchanged.
        if (item != null) {
            // The item becomes current before its URL is checked, so an item without a URL still
            // stays current after the pause below.
            playlist.current = item;
            String downloadUrl = item.url;
            // A null or empty URL pauses playback and skips resetState.
            if (TextUtils.isEmpty(downloadUrl)) {
                pause();
                return;
            }
            // A URL with none of http:, https: or ftp: is local. Paths containing storage, such as
            // /storage/a.mp3, go to setSource; anything else, such as music/a.mp3, is opened as an
            // asset name.
            if (!downloadUrl.contains("http:") && !downloadUrl.contains("ftp:") && !downloadUrl.contains("https:")) {
                if (downloadUrl.contains("storage")) {
                    AudioEngineHolder.getEngine().setSource(downloadUrl);
                } else {
                    // 从 assets 中加载
                    AudioEngineHolder engine = AudioEngineHolder.getEngine();
                    MediaPlayerHolder mediaController = engine.playerHolder;
                    // If canOpen rejects the name, nothing is loaded, but resetState below still
                    // runs.
                    if (engine.canOpen(downloadUrl)) {
                        try {
                            // MediaPlayer needs reset before setDataSource, and prepareAsync only
                            // after it. The start offset and length pick out the asset's region of
                            // the shared file descriptor.
                            mediaController.assetFd = engine.assets.openFd(downloadUrl);
                            ((MediaPlayer) mediaController.mediaPlayer).setDisplay(null);
                            ((MediaPlayer) mediaController.mediaPlayer).reset();
                            Object assetFd = mediaController.assetFd;
                            ((MediaPlayer) mediaController.mediaPlayer).setDataSource(((AssetFileDescriptor) assetFd).getFileDescriptor(), ((AssetFileDescriptor) assetFd).getStartOffset(), ((AssetFileDescriptor) assetFd).getLength());
                            ((MediaPlayer) mediaController.mediaPlayer).prepareAsync();
                        } catch (Exception ignored) {
                            // Any failure while opening or preparing is swallowed and shows up
                            // only as engine.setState(3).
                            engine.setState(3);
                        }
                    }
                }
                resetState();
                return;
            }
            // Remote URLs, matched by their scheme anywhere in the string, go straight to
            // setSource.
            AudioEngineHolder.getEngine().setSource(downloadUrl);
            resetState();
        }
    }

    // 暂停播放
    public final void pause() {
        ((MediaPlayer) AudioEngineHolder.getEngine().playerHolder.mediaPlayer).pause();
        this.paused = true;
        this.resumable = false;
        this.isPlayingLiveData.postValue(true);
        androidx.work.impl.c listener = this.listener;
        if (listener != null) {
            listener.a(true);
        }
    }

    /**
     * Reloads when refreshTrackInfo last set active: it stops the engine and calls playIndex(-1).
     * Otherwise it resumes only if paused, and does nothing while already playing.
     */
    public final void resumeOrReplay() {
        if (this.active) {
            ((MediaPlayer) AudioEngineHolder.getEngine().playerHolder.mediaPlayer).stop();
            this.playIndex(-1);
        } else if (this.paused) {
            resume();
        }
    }

    // 选择并播放
    public final void selectAndPlay(int index) {
        // 当前是否在播放
        boolean isPlaying = isMediaPlaying();
        Playlist playlist = this.playlist;
        // 正在播放同一首时不操作
        if (isPlaying && index == playlist.currentIndex) {
            return;
        }
        // 设置current为index歌曲
        playlist.setCurrent(index);
        // 刷新歌曲信息
        this.refreshTrackInfo(-1, true);
        // 需要重新加载时停止并播放
        if (this.active) {
            ((MediaPlayer) AudioEngineHolder.getEngine().playerHolder.mediaPlayer).stop();
            // refreshTrackInfo(-1, true) above leaves active set, so this path stops the engine
            // and loads index from scratch.
            this.playIndex(index);
        // 已暂停则恢复播放
        } else if (this.paused) {
            resume();
        }
    }

    // 播放下一首
    public final void playNext() {
        // Wraps at the end: with 3 items, index 2 becomes 0 and index 1 becomes 2. currentIndex is
        // then recomputed from the resolved item and is -1 if that item is not found.
        // refreshTrackInfo sets active, so resumeOrReplay stops the engine and reloads through
        // playIndex(-1).
        Playlist playlist = this.playlist;
        // 如果当前为歌表最后一首歌
        if (playlist.index == playlist.getList().size() - 1) {
            // 设置index为0
            playlist.index = 0;
        } else {
            // 设置index为index+1
            playlist.index++;
        }
        // 设置currentIndex为当前歌曲索引
        playlist.currentIndex = playlist.getList().indexOf(playlist.resolveCurrent());
        // 刷新歌曲信息
        this.refreshTrackInfo(-1, true);
        // 播放
        this.resumeOrReplay();
    }

    // 继续播放
    public final void resume() {
        // requestAudioFocus返回1，代表AUDIOFOCUS_REQUEST_GRANTED
        if (audioManager.requestAudioFocus(audioFocusListener, 3, 1) == 1) {
            ((MediaPlayer) AudioEngineHolder.getEngine().playerHolder.mediaPlayer).start();
            // Reached only when focus is granted, with stream 3 (STREAM_MUSIC) and gain type 1
            // (AUDIOFOCUS_GAIN). A refusal leaves the engine, the flags and the LiveData
            // untouched.
            this.paused = false;
            this.resumable = false;
            this.isPlayingLiveData.postValue(false);
            androidx.work.impl.c listener = this.listener;
            if (listener != null) {
                listener.a(true);
            }
        }
    }

    // 刷新歌曲信息
    public final void refreshTrackInfo(int index, boolean active) {
        // active is stored even when false, which is how resetState clears the reload flag;
        // nothing else happens in that case.
        this.active = active;
        if (active) {
            MusicChapter musicChapter;
            Playlist playlist = this.playlist;
            // index为-1时取当前曲目
            if (index == -1) {
                // 获取当前章节
                musicChapter = playlist.resolveCurrent();
            } else {
                musicChapter = playlist.getItem(index);
            }
            // trackInfo and playbackInfo are shared objects changed in place. Their metadata
            // fields change only when both a chapter and a category exist, yet trackInfo is posted
            // and progress is reset either way, and current is set even when the chapter is null.
            MusicInfo trackInfo = this.trackInfo;
            MusicCategoryData musicCategoryData = (MusicCategoryData) playlist.category;
            // 设置歌曲信息
            if (musicChapter != null && musicCategoryData != null) {
                trackInfo.title = musicChapter.title;
                trackInfo.artist = musicChapter.artist;
                trackInfo.album = musicChapter.album;
                trackInfo.img = musicChapter.img;
                trackInfo.songId = musicChapter.songId;
            }
            // 记录当前曲目
            playlist.current = musicChapter;
            // 发布歌曲信息
            this.trackLiveData.postValue(trackInfo);

            MusicCategoryData music = (MusicCategoryData) playlist.category;
            PlaybackInfo playbackInfo = this.playbackInfo;
            if (musicChapter != null && music != null) {
                playbackInfo.title = musicChapter.title;
                playbackInfo.artist = musicChapter.artist;
                playbackInfo.album = musicChapter.album;
            }
            // 重置进度时间与进度
            playbackInfo.currentTime = "00:00";
            playbackInfo.totalTime = "00:00";
            playbackInfo.progress = 0;
            playbackInfo.maxProgress = 0;
        }
    }
}
