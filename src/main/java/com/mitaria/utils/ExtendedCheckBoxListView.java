/*
 * Builds one list row in code: a star-styled check box on the left and a vertical pair of text
 * views on the right, all filled from an ExtendedCheckBox model. Clicking the box copies its new
 * state into the model and adds the model to, or removes it from, FavoritesManager.
 * setCheckBoxState and toggleCheckBoxState update the box and the model but do not touch
 * FavoritesManager. bigSize picks larger text styles for both lines.
 */
package com.mitaria.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitaria.dict.bible.hitchcock.R;

public class ExtendedCheckBoxListView extends LinearLayout {

	private CheckBox mCheckBox;

	// name text
	private TextView mText;

	private TextView mText2;

	protected LinearLayout mLl;

	private ExtendedCheckBox mCheckBoxText;

	public ExtendedCheckBoxListView(Context context, ExtendedCheckBox checkBoxText, boolean bigSize) {
		super(context);

		this.setOrientation(HORIZONTAL);

		mCheckBoxText = checkBoxText;

		mCheckBox = new CheckBox(context);
		mCheckBox.setButtonDrawable(R.drawable.checkbox_star);
		mCheckBox.setPadding(0,0,20,0);
		// The box starts from the model's state, so a reused model keeps its favourite mark.
		mCheckBox.setChecked(mCheckBoxText.getChecked());
		mCheckBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A CheckBox toggles itself before its click listener runs, so getCheckBoxState
				// already returns the new state here.
				mCheckBoxText.setChecked(getCheckBoxState());
				if(mCheckBoxText.getChecked()){
					// Add to FavoritesManager
					FavoritesManager.addToFavorites(mCheckBoxText);
				}else{
					// Remove from FavoritesManager
					FavoritesManager.removeFromFavorites(mCheckBoxText);
				}
			}
		});
		addView(mCheckBox, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		// Making the box and texts non-focusable keeps focus and item clicks on the enclosing list
		// row.
		mCheckBox.setFocusable(false);
		mCheckBox.setFocusableInTouchMode(false);
		
        
        //And the container for the textViews:
        mLl = new LinearLayout(context);
        mLl.setOrientation(LinearLayout.VERTICAL);
		addView(mLl, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));		

		mText = new TextView(context);
		mText.setText(mCheckBoxText.getText());
		mLl.addView(mText, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		mText.setClickable(false);
		mText.setFocusable(false);
		mText.setFocusableInTouchMode(false);
		// The two text views share one style choice: both big or both normal.
		if(bigSize){
			mText.setTextAppearance(context, R.style.text_top_big);
		}else{
			mText.setTextAppearance(context, R.style.text_top);
		}
		mText.setPadding(6, 6, 6, 2);
		
		
		mText2 = new TextView(context);
		mText2.setText(mCheckBoxText.getText2());
		mLl.addView(mText2, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		mText2.setClickable(false);
		mText2.setFocusable(false);
		mText2.setFocusableInTouchMode(false);
		mText2.setTextAppearance(context, R.style.text_middle);
		if(bigSize){
			mText2.setTextAppearance(context, R.style.text_middle_big);
		}else{
			mText2.setTextAppearance(context, R.style.text_middle);
		}
		mText2.setPadding(6, 6, 6, 2);
		
	}

	/**
	 * The text setters change only the displayed views, not the model.
	 */
	public void setText(String words) {
		mText.setText(words);
	}

	public String getText() {
		return mText.getText().toString();
	}
	
	public void setText2(String words) {
		mText2.setText(words);
	}

	public String getText2() {
		return mText2.getText().toString();
	}

	/**
	 * Goes through setCheckBoxState, so the model follows the box but the favourites list is left
	 * unchanged.
	 */
	public void toggleCheckBoxState() {
		setCheckBoxState(!getCheckBoxState());
	}

	public void setCheckBoxState(boolean checked) {
		mCheckBox.setChecked(checked);
		mCheckBoxText.setChecked(checked);
	}

	public boolean getCheckBoxState() {
		return mCheckBox.isChecked();
	}
}
