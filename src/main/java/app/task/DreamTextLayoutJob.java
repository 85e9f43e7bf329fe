/*
 * Coroutine body that splits a dream detail's text into one MeasureItem per rendered line of a
 * TextView. It sets the text on the view, reads the resulting Layout, appends one item per line to
 * the caller's list, and returns that list as the coroutine result.
 */
package app.task;

import android.text.Layout;
import android.widget.TextView;

import com.bp.healthtracker.model.DataType;
import com.bp.healthtracker.network.entity.resp.DreamDetail;
import com.bp.healthtracker.ui.viewmodel.DreamModel;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import news.MeasureItem;

public final class DreamTextLayoutJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final DreamModel model;
    public final DreamDetail detail;
    public final TextView view;
    /**
     * Caller-supplied list that invokeSuspend appends to and returns; new items go after whatever
     * it already holds.
     */
    public final List lines;

    public DreamTextLayoutJob(DreamModel model, DreamDetail detail, TextView view, List list, Continuation continuation) {
        super(2, continuation);
        this.model = model;
        this.detail = detail;
        this.view = view;
        this.lines = list;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        TextView view = this.view;
        List lines = this.lines;
        return new DreamTextLayoutJob(model, detail, view, lines, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DreamTextLayoutJob) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        String content = detail.getContent();
        TextView view = this.view;
        view.setText(content);
        // getLayout can be null when the view has not been laid out yet, which sends control to
        // the single-item branch.
        Layout layout = view.getLayout();
        List lines = this.lines;
        // one item per laid-out line, or the whole text when not laid out yet
        if (layout != null) {
            int lineCount = layout.getLineCount();
            for (int line = 0; line < lineCount; line++) {
                int lineStart = layout.getLineStart(line);
                int lineEnd = layout.getLineEnd(line);
                // Example: text "ab\ncd" laid out as two lines gives ranges 0..3 and 3..5, so the
                // first slice "ab\n" becomes "ab" and the second stays "cd".
                String text = view.getText().subSequence(lineStart, lineEnd).toString().replace("\n", "");
                lines.add(new MeasureItem(DataType.Data, null, null, text));
            }
        } else {
            lines.add(new MeasureItem(DataType.Data, null, null, content));
        }
        // Returning the list rather than Unit makes it the value the coroutine produces.
        return lines;
    }
}
