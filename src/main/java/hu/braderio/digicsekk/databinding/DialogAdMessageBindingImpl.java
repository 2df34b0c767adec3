/*
 * Concrete binding for the ad message dialog: it finds the views once, then writes the current
 * AdAlertMessage into them whenever a rebind runs. A long bit mask records pending work:
 * setMessage ORs in 0x1 and invalidateAll stores 0x2. executeBindings takes a copy of the mask and
 * clears it under the object's lock, and only then reads the message. Any bit inside 0x3 rewrites
 * the image bitmap, both texts and all three visibility calls together, so one message change
 * refreshes every view.
 */
package hu.braderio.digicsekk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import hu.braderio.digicsekk.R;

public class DialogAdMessageBindingImpl extends DialogAdMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Only the close button is found by id, at slot
     * 4. Slots 0 to 3 are left to mapBindings to fill from the layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rich_message_closeBt, 4);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView boundView0;

    public DialogAdMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, as the casts below show: the CardView root at 0, the image at 1, the text at
        // 2, the open-URL button at 3 and the close button at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogAdMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.boundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tags of the root and of the three views that receive values. The close button
        // gets no values here, and its tag is left as it is.
        this.boundView0.setTag(null);
        this.richMessageImageIv.setTag(null);
        this.richMessageOpenUrlBt.setTag(null);
        this.richMessageTextTv.setTag(null);
        setRootTag(root);
        // Runs last, so the first binding pass writes every view even if no message is ever set.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing it in, which also replaces the all-ones value the field
     * starts with. 0x2 still passes the 0x3 test in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setMessage((hu.braderio.digicsekk.models.AdAlertMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the message before setting bit 0x1, so a pass that sees the flag also sees the new
     * value. Example: after a finished pass the mask is 0. setMessage makes it 0x1, and 0x1 & 0x3
     * is nonzero, so all six view updates run. The same id 9 is reported to property listeners.
     */
    public void setMessage(@Nullable hu.braderio.digicsekk.models.AdAlertMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing inside the lock means that a setMessage arriving while the views
        // are being written sets a fresh bit and causes another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Message.getImage()
        android.graphics.Bitmap messageImage = null;
        // Message
        hu.braderio.digicsekk.models.AdAlertMessage message = mMessage;
        // Message.getPicture()
        java.lang.Object messagePicture = null;
        // Message.getButtonCaption()
        java.lang.String messageButtonCaption = null;
        // Message.getMessageText()
        java.lang.String messageMessageText = null;
        // ExtensionsKt.visibility(richMessageImageIv, Message.getPicture() != null)
        boolean extensionsKtVisibilityRichMessageImageIvMessagePictureNull = false;
        // Message.getPicture() != null
        boolean messagePictureNull = false;
        // ExtensionsKt.visibility(richMessageOpenUrlBt, Message.getButtonCaption() != null)
        boolean extensionsKtVisibilityRichMessageOpenUrlBtMessageButtonCaptionNull = false;
        // Message.getButtonCaption() != null
        boolean messageButtonCaptionNull = false;
        // ExtensionsKt.visibility(richMessageTextTv, Message.getMessageText() != null)
        boolean extensionsKtVisibilityRichMessageTextTvMessageMessageTextNull = false;
        // Message.getMessageText() != null
        boolean messageMessageTextNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null message all four values stay null. Both texts are then set to null,
                // the bitmap is set to null and each visibility call receives false.
                if (message != null) {
                    // read Message.getImage()
                    messageImage = message.getImage();
                    // read Message.getPicture()
                    messagePicture = message.getPicture();
                    // read Message.getButtonCaption()
                    messageButtonCaption = message.getButtonCaption();
                    // read Message.getMessageText()
                    messageMessageText = message.getMessageText();
                }


                // read Message.getPicture() != null
                messagePictureNull = (messagePicture) != (null);
                // read Message.getButtonCaption() != null
                messageButtonCaptionNull = (messageButtonCaption) != (null);
                // read Message.getMessageText() != null
                messageMessageTextNull = (messageMessageText) != (null);


            // read ExtensionsKt.visibility(richMessageImageIv, Message.getPicture() != null)
            extensionsKtVisibilityRichMessageImageIvMessagePictureNull = messagePictureNull;
            // read ExtensionsKt.visibility(richMessageOpenUrlBt, Message.getButtonCaption() != null)
            extensionsKtVisibilityRichMessageOpenUrlBtMessageButtonCaptionNull = messageButtonCaptionNull;
            // read ExtensionsKt.visibility(richMessageTextTv, Message.getMessageText() != null)
            extensionsKtVisibilityRichMessageTextTvMessageMessageTextNull = messageMessageTextNull;
        }
        // Uses the same 0x3 mask as the block above, so the values computed there are always
        // applied here.
        if ((dirtyFlags & 0x3L) != 0) {

            hu.braderio.digicsekk.extensions.ExtensionsKt.setBitmap(this.richMessageImageIv, messageImage);
            hu.braderio.digicsekk.extensions.ExtensionsKt.visibility(this.richMessageImageIv, extensionsKtVisibilityRichMessageImageIvMessagePictureNull);
            TextViewBindingAdapter.setText(this.richMessageOpenUrlBt, messageButtonCaption);
            hu.braderio.digicsekk.extensions.ExtensionsKt.visibility(this.richMessageOpenUrlBt, extensionsKtVisibilityRichMessageOpenUrlBtMessageButtonCaptionNull);
            TextViewBindingAdapter.setText(this.richMessageTextTv, messageMessageText);
            hu.braderio.digicsekk.extensions.ExtensionsKt.visibility(this.richMessageTextTv, extensionsKtVisibilityRichMessageTextTvMessageMessageTextNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
