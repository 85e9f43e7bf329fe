/*
 * Turns media broadcasts into player commands. A MEDIA_BUTTON intent is unpacked into its KeyEvent
 * and is handled on key down only. Every other broadcast is matched by its action string against
 * play, pause, next, previous, close and becoming-noisy actions. Both paths use the static
 * AppConfig helpers and its shared PlayerController. The stop key and the close action run the
 * same teardown of the engine's MediaPlayer and of the controller state.
 */
package com.bp.healthtracker.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.KeyEvent;

import engine.AudioEngineHolder;

import music.AppConfig;

import app.media.player.PlayerController;

import app.analytics3.SettingsCache;

import java.util.Objects;

public class PlayerReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        intent.getAction();
        // Objects.equals means a null action does not throw here; a null action is caught in the
        // else branch instead.
        if (Objects.equals(intent.getAction(), "android.intent.action.MEDIA_BUTTON")) {
            if (intent.getExtras() == null) {
                return;
            }
            KeyEvent keyEvent = (KeyEvent) intent.getExtras().get("android.intent.extra.KEY_EVENT");
            // Only ACTION_DOWN is handled, so one press acts once and not again on key up; a
            // missing KeyEvent extra ends the call.
            if (keyEvent == null || keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                return;
            }
            switch (keyEvent.getKeyCode()) {
                case KeyEvent.KEYCODE_HEADSETHOOK:
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    AppConfig.togglePlayPause();
                    break;
                case KeyEvent.KEYCODE_MEDIA_STOP:
                    PlayerController playerController = AppConfig.controller;
                    // Stop marks the controller resumable, then stops and resets the shared
                    // MediaPlayer before audio focus is released.
                    playerController.resumable = true;
                    ((MediaPlayer) AudioEngineHolder.getEngine().playerHolder.mediaPlayer).stop();
                    ((MediaPlayer) AudioEngineHolder.getEngine().playerHolder.mediaPlayer).reset();
                    playerController.audioManager.abandonAudioFocus(playerController.audioFocusListener);
                    Object currentState = playerController.playlist.current;
                    playerController.updateTrack();
                    // observers of playerStateLiveData get the controller's progressInfo after
                    // updateTrack has run.
                    playerController.playerStateLiveData.postValue(playerController.progressInfo);
                    playerController.active = true;
                    playerController.refreshTrackInfo(-1, true);
                    // The engine's progress step goes back to 1000 and its progress listener is
                    // cleared.
                    AudioEngineHolder.getEngine().progressStep = 1000;
                    AudioEngineHolder.getEngine().onProgressListener = null;
                    androidx.work.impl.c listener = playerController.listener;
                    // The listener is optional, so it is only called when it is set.
                    if (listener != null) {
                        listener.a(false);
                        break;
                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    AppConfig.playNext();
                    break;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    AppConfig.playPrevious();
                    break;
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                    // Play resumes or replays through the controller, stores the current
                    // wall-clock time as the music start time, then calls resumeTrack.
                    AppConfig.controller.resumeOrReplay();
                    SettingsCache.INSTANCE.setMusicStartTime(System.currentTimeMillis());
                    AppConfig.resumeTrack();
                    break;
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    AppConfig.controller.pause();
                    break;
                default:
                    break;
            }
        } else {
            String action = intent.getAction();
            // A broadcast with no action throws NullPointerException here and never reaches the
            // switch.
            Objects.requireNonNull(action);
            switch (action) {
                case "pure_music.sample.pause":
                    AppConfig.controller.pause();
                    break;
                case "pure_music.sample.next":
                    AppConfig.playNext();
                    break;
                case "pure_music.sample.play":
                    AppConfig.controller.resumeOrReplay();
                    SettingsCache.INSTANCE.setMusicStartTime(System.currentTimeMillis());
                    AppConfig.resumeTrack();
                    break;
                case "pure_music.sample.close":
                    PlayerController playerController = AppConfig.controller;
                    // Close runs the same teardown as the stop key above, so a change to either
                    // one needs the same change in the other.
                    playerController.resumable = true;
                    ((MediaPlayer) AudioEngineHolder.getEngine().playerHolder.mediaPlayer).stop();
                    ((MediaPlayer) AudioEngineHolder.getEngine().playerHolder.mediaPlayer).reset();
                    playerController.audioManager.abandonAudioFocus(playerController.audioFocusListener);
                    Object currentState = playerController.playlist.current;
                    playerController.updateTrack();
                    playerController.playerStateLiveData.postValue(playerController.progressInfo);
                    playerController.active = true;
                    playerController.refreshTrackInfo(-1, true);
                    AudioEngineHolder.getEngine().progressStep = 1000;
                    AudioEngineHolder.getEngine().onProgressListener = null;
                    androidx.work.impl.c listener = playerController.listener;
                    if (listener != null) {
                        listener.a(false);
                        break;
                    }
                    break;
                // AUDIO_BECOMING_NOISY arrives when audio output is about to change, such as when
                // headphones are unplugged; it pauses playback rather than stopping it.
                case "android.media.AUDIO_BECOMING_NOISY":
                    AppConfig.controller.pause();
                    break;
                case "pure_music.sample.previous":
                    AppConfig.playPrevious();
                    break;
            }
        }
    }
}
