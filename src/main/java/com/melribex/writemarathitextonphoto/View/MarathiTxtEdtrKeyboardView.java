/*
 * Builds an on-screen Devanagari keyboard as a FrameLayout. The constructor inflates the key
 * layout, looks up 3 image keys and 45 text keys, fills two id-to-label maps and sends every key's
 * click to the static onKeyClick. Shift flips shiftActive, and updateKeyLabels then rewrites every
 * text key from the matching map, so the text a key commits is whatever label it currently shows.
 * Characters, deletions and newlines go to the InputConnection stored by setInputConnection, which
 * must be set before a key is tapped or showKeyboard is called. showKeyboard and hideKeyboard
 * animate the view in and out and track this in keyboardVisible.
 */
package com.melribex.writemarathitextonphoto.View;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputConnection;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melribex.writemarathitextonphoto.R;

import java.util.HashMap;
import java.util.Set;

public class MarathiTxtEdtrKeyboardView extends FrameLayout {
    public ImageView shiftKey,backspaceKey,enterKey;
    public TextView key1,key2,key3,key4,key5,key6,key7,key8,key9,key10,key11,key12,key13,key14,key15,key16,key17,key18,key19,key20,key21,key22,key23;
    public TextView key24,key25,key26,key27,key28,key29,key30,key31,key32,key33,key34,key35,key36,key37,key38,key39,key40;
    public TextView key41,key42,key43,key44,key45;
    /**
     * shiftActive picks which label map updateKeyLabels applies, and it changes only when the
     * shift key is tapped, so it stays on after a character is typed. keyboardVisible is the guard
     * that showKeyboard and hideKeyboard use to skip repeated calls.
     */
    public boolean shiftActive = false,keyboardVisible = false;
    public Animation showAnimation,hideAnimation;
    /**
     * Both maps are keyed by the resource id of a text key, not by its field, so updateKeyLabels
     * can find each view with findViewById. They hold the same 45 ids, so every text key is
     * relabeled on each shift toggle.
     */
    public final HashMap<Integer,String> normalLabels = new HashMap<>();
    public final HashMap<Integer,String> shiftLabels = new HashMap<>();
    /**
     * Read on every tap in onKeyClick and checked by showKeyboard, so it has to be set through
     * setInputConnection before the keyboard is used.
     */
    public InputConnection inputConnection;
    /**
     * Handles every key tap. Shift, backspace and enter are matched by view id, and any other view
     * is treated as a text key whose current label is committed.
     */
    public static void onKeyClick(MarathiTxtEdtrKeyboardView keyboardView, View view) {
        switch (view.getId()) {
            case R.id.ivKeyShift: {
                keyboardView.shiftActive = !keyboardView.shiftActive;
                keyboardView.updateKeyLabels();
                break;
            }
            case R.id.ivKeyBackspace: {
                InputConnection ic = keyboardView.inputConnection;
                // A non-empty selection is replaced with empty text, which removes it. With no
                // selection, null or empty, one character before the cursor is deleted. For
                // example, shifted key9 commits a three-character conjunct, क्ष, so one backspace
                // removes only its last character and leaves क्.
                CharSequence selectedText = ic.getSelectedText(0);
                if(TextUtils.isEmpty(selectedText)) {
                    ic.deleteSurroundingText(1,0);
                } else {
                    ic.commitText("",1);
                }
                break;
            }
            case R.id.ivKeyEnter: {
                InputConnection ic = keyboardView.inputConnection;
                // The newline is committed as ordinary text, and a newCursorPosition of 1 places
                // the cursor after it.
                ic.commitText("\n",1);
                break;
            }
            default: {
                InputConnection ic = keyboardView.inputConnection;
                // The cast works because every other key with a listener is a TextView. Example:
                // tvKey17 shows ब normally and भ with shift on, and tapping it commits whichever
                // is shown. tvKey42 commits a space in both modes.
                TextView textView = (TextView)view;
                String text = textView.getText().toString();
                ic.commitText(text,1);
                break;
            }
        }
    }
    public MarathiTxtEdtrKeyboardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(MarathiTxtEdtrKeyboardView.this.getContext());
        // attachToRoot is true, so the inflated keys become children of this view. That is why the
        // findViewById calls below, which must come after this line, can find them.
        inflater.inflate(R.layout.marathi_keyboard, this, true);
        //Special Buttons
        shiftKey = findViewById(R.id.ivKeyShift);
        // The three image keys carry no text label, and onKeyClick handles them by id instead of
        // committing text.
        backspaceKey = findViewById(R.id.ivKeyBackspace);
        enterKey = findViewById(R.id.ivKeyEnter);
        //Normal And Function Buttons
        key1 = findViewById(R.id.tvKey1); key2 = findViewById(R.id.tvKey2); key3 = findViewById(R.id.tvKey3);
        key4 = findViewById(R.id.tvKey4); key5 = findViewById(R.id.tvKey5); key6 = findViewById(R.id.tvKey6);
        key7 = findViewById(R.id.tvKey7); key8 = findViewById(R.id.tvKey8); key9 = findViewById(R.id.tvKey9);
        key10 = findViewById(R.id.tvKey10);key11 = findViewById(R.id.tvKey11);key12 = findViewById(R.id.tvKey12);
        key13 = findViewById(R.id.tvKey13);key14 = findViewById(R.id.tvKey14);key15 = findViewById(R.id.tvKey15);
        key16 = findViewById(R.id.tvKey16);key17 = findViewById(R.id.tvKey17);key18 = findViewById(R.id.tvKey18);
        key19 = findViewById(R.id.tvKey19);key20 = findViewById(R.id.tvKey20);key21 = findViewById(R.id.tvKey21);
        key22 = findViewById(R.id.tvKey22);key23 = findViewById(R.id.tvKey23);key24 = findViewById(R.id.tvKey24);
        key25 = findViewById(R.id.tvKey25);key26 = findViewById(R.id.tvKey26);key27 = findViewById(R.id.tvKey27);
        key28 = findViewById(R.id.tvKey28);key29 = findViewById(R.id.tvKey29);key30 = findViewById(R.id.tvKey30);
        key31 = findViewById(R.id.tvKey31);key32 = findViewById(R.id.tvKey32);key33 = findViewById(R.id.tvKey33);
        key34 = findViewById(R.id.tvKey34);key35 = findViewById(R.id.tvKey35);key36 = findViewById(R.id.tvKey36);
        key37 = findViewById(R.id.tvKey37);key38 = findViewById(R.id.tvKey38);key39 = findViewById(R.id.tvKey39);
        key40 = findViewById(R.id.tvKey40);key41 = findViewById(R.id.tvKey41);key42 = findViewById(R.id.tvKey42);
        key43 = findViewById(R.id.tvKey43);key44 = findViewById(R.id.tvKey44);key45 = findViewById(R.id.tvKey45);
        //Normal Keyboard Label
        normalLabels.put(R.id.tvKey1,"\u094a"); normalLabels.put(R.id.tvKey2,"१"); normalLabels.put(R.id.tvKey3,"२"); normalLabels.put(R.id.tvKey4,"३");
        // Labels are filled before updateKeyLabels runs further down. Relabeling with empty maps
        // would leave the keys showing their layout text.
        normalLabels.put(R.id.tvKey5,"४"); normalLabels.put(R.id.tvKey6,"५"); normalLabels.put(R.id.tvKey7,"६"); normalLabels.put(R.id.tvKey8,"७");
        normalLabels.put(R.id.tvKey9,"८"); normalLabels.put(R.id.tvKey10,"९"); normalLabels.put(R.id.tvKey11,"०");normalLabels.put(R.id.tvKey12,"ौ");
        normalLabels.put(R.id.tvKey13,"ै"); normalLabels.put(R.id.tvKey14,"ा"); normalLabels.put(R.id.tvKey15,"ी");normalLabels.put(R.id.tvKey16,"ू");
        normalLabels.put(R.id.tvKey17,"ब"); normalLabels.put(R.id.tvKey18,"ह"); normalLabels.put(R.id.tvKey19,"ग");normalLabels.put(R.id.tvKey20,"द");
        normalLabels.put(R.id.tvKey21,"ज"); normalLabels.put(R.id.tvKey22,"ड");normalLabels.put(R.id.tvKey23,"ो");normalLabels.put(R.id.tvKey24,"े");
        normalLabels.put(R.id.tvKey25,"य"); normalLabels.put(R.id.tvKey26,"ि"); normalLabels.put(R.id.tvKey27,"ु");normalLabels.put(R.id.tvKey28,"प");
        normalLabels.put(R.id.tvKey29,"र"); normalLabels.put(R.id.tvKey30,"क");normalLabels.put(R.id.tvKey31,"त");normalLabels.put(R.id.tvKey32,"च");
        normalLabels.put(R.id.tvKey33,"ट"); normalLabels.put(R.id.tvKey34,"\u0946");normalLabels.put(R.id.tvKey35,"ं");normalLabels.put(R.id.tvKey36,"म");
        normalLabels.put(R.id.tvKey37,"न"); normalLabels.put(R.id.tvKey38,"व"); normalLabels.put(R.id.tvKey39,"ल");normalLabels.put(R.id.tvKey40,"स");
        normalLabels.put(R.id.tvKey41,"ष"); normalLabels.put(R.id.tvKey42," "); normalLabels.put(R.id.tvKey43,"\u093c");normalLabels.put(R.id.tvKey44,"ॉ");
        normalLabels.put(R.id.tvKey45,"₹");
        //Shift KeyBoard Label
        shiftLabels.put(R.id.tvKey1,"ऑ");shiftLabels.put(R.id.tvKey2,"।");shiftLabels.put(R.id.tvKey3,"ॅ");shiftLabels.put(R.id.tvKey4,"्र");
        shiftLabels.put(R.id.tvKey5,"ः");shiftLabels.put(R.id.tvKey6,"र्");shiftLabels.put(R.id.tvKey7,"ज्ञ");shiftLabels.put(R.id.tvKey8,"त्र");
        shiftLabels.put(R.id.tvKey9,"क्ष");shiftLabels.put(R.id.tvKey10,"श्र");shiftLabels.put(R.id.tvKey11,"ऋ");shiftLabels.put(R.id.tvKey12,"औ");
        shiftLabels.put(R.id.tvKey13,"ऐ");shiftLabels.put(R.id.tvKey14,"आ");shiftLabels.put(R.id.tvKey15,"ई");shiftLabels.put(R.id.tvKey16,"ऊ");
        shiftLabels.put(R.id.tvKey17,"भ");shiftLabels.put(R.id.tvKey18,"घ");shiftLabels.put(R.id.tvKey19,"ध");shiftLabels.put(R.id.tvKey20,"झ");
        shiftLabels.put(R.id.tvKey21,"ढ");shiftLabels.put(R.id.tvKey22,"ओ");shiftLabels.put(R.id.tvKey23,"ए");shiftLabels.put(R.id.tvKey24,"अ");
        shiftLabels.put(R.id.tvKey25,"इ");shiftLabels.put(R.id.tvKey26,"उ");shiftLabels.put(R.id.tvKey27,"फ");shiftLabels.put(R.id.tvKey28,"ख");
        shiftLabels.put(R.id.tvKey29,"थ");shiftLabels.put(R.id.tvKey30,"छ");shiftLabels.put(R.id.tvKey31,"ठ");shiftLabels.put(R.id.tvKey32,"\u090e");
        shiftLabels.put(R.id.tvKey33,"ँ");shiftLabels.put(R.id.tvKey34,"ण");shiftLabels.put(R.id.tvKey35,"ळ");shiftLabels.put(R.id.tvKey36,"श");
        shiftLabels.put(R.id.tvKey37,"ञ");shiftLabels.put(R.id.tvKey38,"ॐ");shiftLabels.put(R.id.tvKey39,"-");shiftLabels.put(R.id.tvKey40,"ृ");
        shiftLabels.put(R.id.tvKey41,"\u093c");shiftLabels.put(R.id.tvKey42," "); shiftLabels.put(R.id.tvKey43,"ङ");shiftLabels.put(R.id.tvKey44,"\u0912");
        shiftLabels.put(R.id.tvKey45,"ॉ");
        //Update Keyboard Label
        updateKeyLabels();
        //Button Click
        shiftKey.setOnClickListener(view -> onKeyClick(this, view));
        // All 48 keys get the same lambda. It passes this view, so the static onKeyClick can reach
        // the shift state and the InputConnection.
        backspaceKey.setOnClickListener(view -> onKeyClick(this, view));
        enterKey.setOnClickListener(view -> onKeyClick(this, view));
        key1.setOnClickListener(view -> onKeyClick(this, view));
        key2.setOnClickListener(view -> onKeyClick(this, view));
        key3.setOnClickListener(view -> onKeyClick(this, view));
        key4.setOnClickListener(view -> onKeyClick(this, view));
        key5.setOnClickListener(view -> onKeyClick(this, view));
        key6.setOnClickListener(view -> onKeyClick(this, view));
        key7.setOnClickListener(view -> onKeyClick(this, view));
        key8.setOnClickListener(view -> onKeyClick(this, view));
        key9.setOnClickListener(view -> onKeyClick(this, view));
        key10.setOnClickListener(view -> onKeyClick(this, view));
        key11.setOnClickListener(view -> onKeyClick(this, view));
        key12.setOnClickListener(view -> onKeyClick(this, view));
        key13.setOnClickListener(view -> onKeyClick(this, view));
        key14.setOnClickListener(view -> onKeyClick(this, view));
        key15.setOnClickListener(view -> onKeyClick(this, view));
        key16.setOnClickListener(view -> onKeyClick(this, view));
        key17.setOnClickListener(view -> onKeyClick(this, view));
        key18.setOnClickListener(view -> onKeyClick(this, view));
        key19.setOnClickListener(view -> onKeyClick(this, view));
        key20.setOnClickListener(view -> onKeyClick(this, view));
        key21.setOnClickListener(view -> onKeyClick(this, view));
        key22.setOnClickListener(view -> onKeyClick(this, view));
        key23.setOnClickListener(view -> onKeyClick(this, view));
        key24.setOnClickListener(view -> onKeyClick(this, view));
        key25.setOnClickListener(view -> onKeyClick(this, view));
        key26.setOnClickListener(view -> onKeyClick(this, view));
        key27.setOnClickListener(view -> onKeyClick(this, view));
        key28.setOnClickListener(view -> onKeyClick(this, view));
        key29.setOnClickListener(view -> onKeyClick(this, view));
        key30.setOnClickListener(view -> onKeyClick(this, view));
        key31.setOnClickListener(view -> onKeyClick(this, view));
        key32.setOnClickListener(view -> onKeyClick(this, view));
        key33.setOnClickListener(view -> onKeyClick(this, view));
        key34.setOnClickListener(view -> onKeyClick(this, view));
        key35.setOnClickListener(view -> onKeyClick(this, view));
        key36.setOnClickListener(view -> onKeyClick(this, view));
        key37.setOnClickListener(view -> onKeyClick(this, view));
        key38.setOnClickListener(view -> onKeyClick(this, view));
        key39.setOnClickListener(view -> onKeyClick(this, view));
        key40.setOnClickListener(view -> onKeyClick(this, view));
        key41.setOnClickListener(view -> onKeyClick(this, view));
        key42.setOnClickListener(view -> onKeyClick(this, view));
        key43.setOnClickListener(view -> onKeyClick(this, view));
        key44.setOnClickListener(view -> onKeyClick(this, view));
        key45.setOnClickListener(view -> onKeyClick(this, view));

        // Each animation is loaded once here and reused on every show and hide.
        showAnimation = AnimationUtils.loadAnimation(getContext(),R.anim.keyboard_show);
        hideAnimation = AnimationUtils.loadAnimation(getContext(),R.anim.keyboard_hide);
    }

    /**
     * Applies the map for the current shift state to its key views. HashMap iteration order is
     * unspecified, but each key is set on its own, so order does not matter.
     */
    public final void updateKeyLabels() {
        Set<Integer> ids;
        if(shiftActive) {
            ids = shiftLabels.keySet();
            for(int i: ids) {
                try {
                    // If an id is not found, findViewById gives null and setText throws. The catch
                    // logs this and lets the loop continue, so one missing view does not stop the
                    // other keys from being relabeled.
                    TextView key = findViewById(i);
                    key.setText(shiftLabels.get(i));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            return;
        }
        ids = normalLabels.keySet();
        for(int i: ids) {
            try {
                TextView key = findViewById(i);
                key.setText(normalLabels.get(i));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Later calls replace the stored connection, and every tap after that goes to the new one.
     */
    public void setInputConnection(InputConnection ic) {
        this.inputConnection = ic;
    }



    public final void showKeyboard() throws Exception {
        // This check runs before the visibility check, so a call with no connection throws even if
        // the keyboard is already showing.
        if(inputConnection == null) throw new Exception("Input Connection Is Null");
        if(keyboardVisible) return;
        // Cancels any hide animation still running, so the show animation starts from its
        // beginning on a view that is now VISIBLE.
        clearAnimation();
        setVisibility(VISIBLE);
        startAnimation(showAnimation);
        // Set only after the animation starts, so a second call returns early instead of
        // restarting the animation.
        keyboardVisible = true;
    }

    /**
     * Safe to call repeatedly; only the first call after a show plays the hide animation. The
     * view then goes GONE, so the hidden keyboard takes no taps.
     */
    public final void hideKeyboard() {
        if(!keyboardVisible) return;
        // Cancels a show animation that is still running before the hide animation takes over.
        clearAnimation();
        startAnimation(hideAnimation);
        setVisibility(GONE);
        // Clearing the flag lets the next showKeyboard call get past its early return.
        keyboardVisible = false;
    }
}
