/*
 * Binds the dialog_music_playlist layout, rooted in a LinearLayout, to its single RecyclerView.
 * Both inflate overloads inflate the layout and pass the root to bind. bind finds rv_playlist and
 * either wraps it with the root or throws with that id's name.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;

public final class DialogMusicPlaylistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPlaylist;

  /**
   * Public, so a caller can build a binding from views it already holds. bind is the path that
   * checks the list exists.
   */
  public DialogMusicPlaylistBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPlaylist) {
    this.rootView = rootView;
    this.rvPlaylist = rvPlaylist;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMusicPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_music_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicPlaylistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With only one lookup, any failure here means rv_playlist is absent, so the error message
    // always names rv_playlist.
    missingId: {
      id = R.id.rv_playlist;
      RecyclerView rvPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (rvPlaylist == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogMusicPlaylistBinding((LinearLayout) rootView, rvPlaylist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
