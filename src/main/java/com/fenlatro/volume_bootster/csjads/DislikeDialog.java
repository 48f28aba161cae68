/*
 * Builds its row list in code when the SDK base dialog is created, from the DislikeInfo given at
 * construction, and routes taps to whichever listeners the two setters stored. The listeners are
 * read at tap time, not when rows are built, so a setter called after the dialog is shown still
 * takes effect, and a null listener makes a tap only close the dialog.
 */
package com.fenlatro.volume_bootster.csjads;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogBase;

/**
 * Lists the ad's filter words, one row each, and reports the tapped one. A last row explains why
 * the ad is shown when the ad gives a personalization prompt. Any tap closes the dialog.
 */
public class DislikeDialog extends TTDislikeDialogBase {
    /**
     * Read only in onCreate; its filter words become rows in the order they are returned.
     */
    private final DislikeInfo mDislikeInfo;
    private OnDislikeItemClick mOnDislikeItemClick;
    private OnPersonalizationPromptClick mOnPersonalizationPromptClick;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        mDislikeInfo = dislikeInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // An empty list of filter words leaves only the prompt row, if there is one.
        for (FilterWord filterWord : mDislikeInfo.getFilterWords()) {
            addRow(list, filterWord.getName()).setOnClickListener(v -> {
                // Dismissing before the callback closes the dialog even when no listener is set.
                dismiss();
                if (mOnDislikeItemClick != null) {
                    mOnDislikeItemClick.onItemClick(filterWord);
                }
            });
        }
        PersonalizationPrompt prompt = mDislikeInfo.getPersonalizationPrompt();
        if (prompt != null) {
            // The label is a literal string, so it does not change with the device language.
            addRow(list, "为什么看到此广告").setOnClickListener(v -> {
                dismiss();
                if (mOnPersonalizationPromptClick != null) {
                    mOnPersonalizationPromptClick.onClick(prompt);
                }
            });
        }
        setContentView(list);
    }

    private TextView addRow(LinearLayout list, String text) {
        // simple_list_item_1 is the platform layout whose root is a TextView, which the cast
        // relies on; passing list with attachToRoot false gives the row LinearLayout params
        // without adding it, so the addView below adds it only once.
        TextView row = (TextView) LayoutInflater.from(getContext())
                .inflate(android.R.layout.simple_list_item_1, list, false);
        row.setText(text);
        list.addView(row);
        return row;
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        mOnDislikeItemClick = onDislikeItemClick;
    }

    public void setOnPersonalizationPromptClick(OnPersonalizationPromptClick onPersonalizationPromptClick) {
        mOnPersonalizationPromptClick = onPersonalizationPromptClick;
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }

    public interface OnPersonalizationPromptClick {
        void onClick(PersonalizationPrompt personalizationPrompt);
    }
}
