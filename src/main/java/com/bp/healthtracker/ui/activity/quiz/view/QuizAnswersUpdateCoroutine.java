/*
 * Kotlin suspend lambda that gives a list of quiz items to a HealthQuizView's adapter and runs a
 * handler when the list is null or empty. invoke builds a new copy through create, bound to the
 * given continuation, and runs its body at once; the body never suspends, so it finishes within
 * that one call.
 */
package com.bp.healthtracker.ui.activity.quiz.view;

import app.dispatch.ActionHandler;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class QuizAnswersUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List items;
    public final ActionHandler onEmpty;
    public final HealthQuizView quizView;

    public QuizAnswersUpdateCoroutine(List list, HealthQuizView healthQuizView, ActionHandler actionHandler, Continuation continuation) {
        // Arity 2 matches the Function2 shape of one argument plus the continuation.
        super(2, continuation);
        this.items = list;
        this.quizView = healthQuizView;
        this.onEmpty = actionHandler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((QuizAnswersUpdateCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        List list = this.items;
        HealthQuizView healthQuizView = this.quizView;
        if (list == null || list.isEmpty()) {
            // The empty handler runs first, and the list, null included, is still handed to the
            // adapter afterwards.
            this.onEmpty.invoke();
        }
        BaseQuickAdapter baseQuickAdapter = healthQuizView.adapter;
        // When no adapter is set, nothing is updated.
        if (baseQuickAdapter != null) {
            baseQuickAdapter.D(list);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        HealthQuizView healthQuizView = this.quizView;
        ActionHandler actionHandler = this.onEmpty;
        return new QuizAnswersUpdateCoroutine(this.items, healthQuizView, actionHandler, continuation);
    }
}
