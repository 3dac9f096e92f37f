/*
 * Three view classes that only pass the context and layout attributes to their Android or Material
 * superclasses, so layouts can name them.
 */
package org.quavinor.notes.ui.utils.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.card.MaterialCardView

public class ExtendedEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs)

public class NoteCardView(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs)

public class PreferenceView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
