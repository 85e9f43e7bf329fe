/*
 * Binds the fragment_ai screen and exposes its title bar, header, input and ask controls, back and
 * history icons, a NestedScrollView and two RecyclerViews as typed fields. inflate creates the
 * tree and calls bind. bind looks up the nine ids in order, stops at the first absent one, and
 * otherwise constructs the instance through the private constructor. Fields are final, so the
 * references stay fixed for the binding's life and must be bound again if the layout is inflated
 * again.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;

public final class FragmentAiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnAsk;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnHistory;

  @NonNull
  public final AppCompatTextView btnInput;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final RecyclerView rvConversation;

  @NonNull
  public final RecyclerView rvFaq;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout titleBar;

  /**
   * Private, so every instance comes from bind with all nine views non-null.
   */
  private FragmentAiBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnAsk, @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnHistory, @NonNull AppCompatTextView btnInput, @NonNull ConstraintLayout clHeader, @NonNull RecyclerView rvConversation, @NonNull RecyclerView rvFaq, @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout titleBar) {
    this.rootView = rootView;
    this.btnAsk = btnAsk;
    this.btnBack = btnBack;
    this.btnHistory = btnHistory;
    this.btnInput = btnInput;
    this.clHeader = clHeader;
    this.rvConversation = rvConversation;
    this.rvFaq = rvFaq;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add getRoot() to a container itself or hand it to
    // code that does.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; attaching happens through addView, so bind
    // always receives the inflated root and never parent, which an attaching inflate would return
    // instead.
    View root = inflater.inflate(R.layout.fragment_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, btn_ask first and title_bar last, and id tracks whichever
    // one is being tried.
    missingId: {
      id = R.id.btn_ask;
      AppCompatTextView btnAsk = ViewBindings.findChildViewById(rootView, id);
      if (btnAsk == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_history;
      AppCompatImageView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btn_input;
      AppCompatTextView btnInput = ViewBindings.findChildViewById(rootView, id);
      if (btnInput == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.rv_conversation;
      RecyclerView rvConversation = ViewBindings.findChildViewById(rootView, id);
      if (rvConversation == null) {
        break missingId;
      }

      id = R.id.rv_faq;
      RecyclerView rvFaq = ViewBindings.findChildViewById(rootView, id);
      if (rvFaq == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // Views are found at any depth beneath rootView, so moving scroll_view or the lists deeper
      // in the hierarchy changes nothing here. If an id occurs twice, whichever the search reaches
      // first is bound.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new FragmentAiBinding((ConstraintLayout) rootView, btnAsk, btnBack, btnHistory, btnInput, clHeader, rvConversation, rvFaq, scrollView, titleBar);
    }
    // Only reached after a break; the message names the id that was null at that point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
