/*
 * Binds language names to radio rows in a RecyclerView. The adapter holds the current choice as a
 * string, and each bind compares its row to it, so a tap only changes that string and redraws
 * every row. Matching is by equal text, so two identical names would both show checked. The
 * listener is optional and is set after construction.
 */
package com.welvimex.livevideochat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvimex.livevideochat.PrefsHelper;
import com.welvimex.livevideochat.R;
import com.welvimex.livevideochat.callback.OnLanguageSelectedListener;

import java.util.ArrayList;

/**
 * A row for each language with the selected one marked. A tap stores LANGUAGE, marks that row and
 * reports the name and position to the listener.
 */
public class LanguageSelectorAdapter extends RecyclerView.Adapter<LanguageSelectorAdapter.ViewHolder> {
    /**
     * Kept as passed, not copied; the positions given to the listener index into this list.
     */
    private final ArrayList<String> languages;
    private final Context context;
    /**
     * May be null or absent from the list; then no row is checked.
     */
    private String selected;
    private OnLanguageSelectedListener<String, Integer> listener;

    public LanguageSelectorAdapter(ArrayList<String> languages, String selected, Context context) {
        this.languages = languages;
        this.selected = selected;
        this.context = context;
    }

    public void setListener(OnLanguageSelectedListener<String, Integer> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.language_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final String language = languages.get(position);
        holder.txtLanguage.setText(language);
        // Set on every bind, both on and off, because a recycled holder keeps the last row's
        // check.
        holder.radioSelected.setChecked(language.equals(selected));
        // A new listener on each bind captures this row's language and position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selected = language;
                // Written before the redraw and the callback, so the listener already finds the
                // new preference.
                PrefsHelper.putString(context, "LANGUAGE", language);
                // All rows are redrawn because the position of the previously checked row is not
                // kept.
                notifyDataSetChanged();
                if (listener != null) {
                    // position is the one captured at bind time; it matches the tapped row while
                    // the list stays unchanged.
                    listener.onSelected(language, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtLanguage;
        final RadioButton radioSelected;

        ViewHolder(View itemView) {
            super(itemView);
            txtLanguage = itemView.findViewById(R.id.txtLanguage);
            radioSelected = itemView.findViewById(R.id.radioSelected);
        }
    }
}
