package hu.braderio.digicsekk.ui.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A Hungarian phone number field: the "+36" country code stands before the input, and getText()
 * is what the user typed (the national part), as a String. Errors show as the field's error.
 */
public class PhoneNumberEditText extends TextInputLayout {
  private final TextInputEditText input;

  public PhoneNumberEditText(Context context) {
    this(context, null);
  }

  public PhoneNumberEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    input = new TextInputEditText(getContext());
    input.setInputType(InputType.TYPE_CLASS_PHONE);
    addView(input);
    setPrefixText("+36");
  }

  public String getText() {
    Editable text = input.getText();
    return text == null ? null : text.toString();
  }

  public void setText(String text) {
    input.setText(text);
  }
}
