package com.xp.xyz.exercise;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.xp.xyz.R;
import com.xp.xyz.entity.learn.AnswerValue;
import com.xp.xyz.entity.learn.Topic;
import com.xp.xyz.fragment.learn.AnswerFragment;
import com.xp.xyz.fragment.learn.FillAnswerFragment;

import java.util.ArrayList;
import java.util.List;

import host.AppDriver;

/** Steps the exercise tests share: reaching a practice, answering the question on screen, the server's wrong book. */
final class ExerciseSteps {

    private ExerciseSteps() {
    }

    /** From the launcher: the Learn tab, its Exercises page, the chapters, one practice. */
    static void openPractice(AppDriver driver, String practice) {
        driver.launch().tap("llMainLearn").tap("Exercises").tap("rlTopicBankChapterRefinement").tap(practice);
    }

    /** The question page on screen (the pager's resumed page). */
    static Fragment page(AppDriver driver) {
        for (Fragment f : ((FragmentActivity) driver.top()).getSupportFragmentManager().getFragments()) {
            if (f.isResumed() && (f instanceof AnswerFragment || f instanceof FillAnswerFragment)) return f;
        }
        throw new AssertionError("no question on screen:\n" + driver.screen());
    }

    static Topic topic(Fragment page) {
        return page.requireArguments().getParcelable("ENTITY");
    }

    /** Answers the question on screen: a choice is tapped, a fill-in's open boxes get their letters
     *  (or "x" when wrong) and are completed. */
    static void answer(AppDriver driver, boolean right) {
        Fragment page = page(driver);
        Topic topic = topic(page);
        if (page instanceof FillAnswerFragment) {
            List<EditText> boxes = new ArrayList<>();
            boxes(page.requireView().findViewById(R.id.flAnswerList), boxes);
            for (int i = 0; i < boxes.size(); i++) {
                if (boxes.get(i).isEnabled()) boxes.get(i).setText(right ? topic.getSelectdata().get(i).getValue() : "x");
            }
            driver.settle();
            page.requireView().findViewById(R.id.btAnswerComplete).performClick();
            driver.settle();
        } else {
            for (AnswerValue v : topic.getSelectdata()) {
                if (v.getKey().equals(topic.getAnswer()) == right) {
                    driver.tap(v.getValue());
                    return;
                }
            }
        }
    }

    private static void boxes(View v, List<EditText> out) {
        if (v instanceof EditText) out.add((EditText) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) boxes(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The question ids in the server's wrong book (of any user). */
    static List<Long> wrongBook(AppDriver driver) {
        List<Long> ids = new ArrayList<>();
        for (JsonElement e : driver.server.collection("wrong")) ids.add(e.getAsJsonObject().get("q_id").getAsLong());
        return ids;
    }
}
