/*
 * Runs the daily spin. onCreate shows the cached balance and keeps the spin button disabled until
 * RX_GetSpin_Async answers through setSpinData, which lists the slots and sets spinCount. spin
 * picks a random slot index, highlights the matching row, stores the index under "LastSpinIndex"
 * and sends it with RX_SaveSpin_Async. onSpinSaved then updates the balance and the spins left and
 * shows the result dialog. spinCount is static, so it is shared by every instance and outlives the
 * activity.
 */
package app.evsalin.earning.payout.Activity;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.evsalin.earning.payout.Async.RX_GetSpin_Async;
import app.evsalin.earning.payout.Async.RX_SaveSpin_Async;
import app.evsalin.earning.payout.Model.RX_SpinDataModel;
import app.evsalin.earning.payout.R;
import app.evsalin.earning.payout.Utils.RX_Common;
import app.evsalin.earning.payout.Utils.RX_SharedPrefs;

import java.util.List;

/**
 * Spin wheel screen: a spin picks one of the wheel's slots at random and saves its points.
 */
public class RX_Spinner extends AppCompatActivity {
    /**
     * Spins left today, as the last reply said.
     */
    public static int spinCount;

    public TextView balanceText;
    public TextView spinsLeftText;
    public LinearLayout slotsLayout;
    public Button spinButton;
    public List<RX_SpinDataModel.SpinSlot> slots;
    /**
     * The slot of the last spin; it is also kept under "LastSpinIndex" until the save clears it.
     */
    public int spinIndex = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RX_Common.setupActivity(this);
        setContentView(R.layout.rx_activity_spinner);
        balanceText = findViewById(R.id.txtBalance);
        spinsLeftText = findViewById(R.id.txtSpinLeft);
        slotsLayout = findViewById(R.id.layoutSlots);
        spinButton = findViewById(R.id.btnSpin);
        balanceText.setText(getString(R.string.spin_balance, RX_SharedPrefs.getInstance().getEarnedPoints()));
        // Disabled until the slots arrive; showSpinsLeft turns it on.
        spinButton.setEnabled(false);
        spinButton.setOnClickListener(v -> spin());
        new RX_GetSpin_Async(this);
    }

    /**
     * Called by RX_GetSpin_Async on status "1".
     */
    public void setSpinData(RX_SpinDataModel model) {
        // Row i of slotsLayout is drawn from slots.get(i), and spin relies on this to highlight
        // the picked row.
        slots = model.getSpinData();
        slotsLayout.removeAllViews();
        if (slots != null) {
            for (RX_SpinDataModel.SpinSlot slot : slots) {
                TextView row = new TextView(this);
                // A slot worth "0" points is shown with the try-again text instead of its points.
                row.setText("0".equals(slot.getPoints())
                        ? getString(R.string.spin_slot_try_again, slot.getId())
                        : getString(R.string.spin_slot, slot.getId(), slot.getPoints()));
                row.setTextColor(getColor(R.color.text_color));
                row.setPadding(0, 4, 0, 4);
                slotsLayout.addView(row);
            }
        }
        // The balance changes only when the reply includes one; otherwise the cached value stays
        // on screen.
        if (!RX_Common.isStringNullOrEmpty(model.getEarningPoint())) {
            balanceText.setText(getString(R.string.spin_balance, model.getEarningPoint()));
        }
        showSpinsLeft(model.getRemainSpin());
    }

    /**
     * Picks a slot at random, marks it and saves it.
     */
    public void spin() {
        // Returns without doing anything when there are no slots or no spins left.
        if (slots == null || slots.isEmpty() || spinCount <= 0) {
            return;
        }
        // The bounds passed are the first and the last slot index.
        spinIndex = RX_Common.getRandomNumber(0, slots.size() - 1);
        // The index is stored before the save request is sent.
        RX_SharedPrefs.getInstance().saveInt("LastSpinIndex", spinIndex);
        for (int i = 0; i < slotsLayout.getChildCount(); i++) {
            TextView row = (TextView) slotsLayout.getChildAt(i);
            // Every row is reset and only the picked row is made bold and colored, which clears
            // the previous highlight.
            row.setTypeface(null, i == spinIndex ? Typeface.BOLD : Typeface.NORMAL);
            row.setTextColor(getColor(i == spinIndex ? R.color.colorPrimary : R.color.text_color));
        }
        RX_SpinDataModel.SpinSlot slot = slots.get(spinIndex);
        // The picked slot's points and id are sent; the reply sets the balance and the spins left.
        new RX_SaveSpin_Async(this, slot.getPoints(), slot.getId());
    }

    /**
     * Called by RX_SaveSpin_Async on status "1".
     */
    public void onSpinSaved(RX_SpinDataModel model) {
        if (!RX_Common.isStringNullOrEmpty(model.getEarningPoint())) {
            RX_SharedPrefs.getInstance().saveString("EarnedPoints", model.getEarningPoint());
            balanceText.setText(getString(R.string.spin_balance, model.getEarningPoint()));
        }
        // This has to run before showWinDialog, because showWinDialog reads spinCount to decide
        // whether this was the last spin.
        showSpinsLeft(model.getRemainSpin());
        showWinDialog(model.getPoints());
    }

    /**
     * The spins left, and the button enabled only while one is left.
     */
    public void showSpinsLeft(String remainSpin) {
        try {
            // For example, "3" gives 3. A null or non-numeric value makes parseInt throw, which is
            // treated as 0.
            spinCount = Integer.parseInt(remainSpin);
        } catch (NumberFormatException e) {
            spinCount = 0;
        }
        spinsLeftText.setText(getString(R.string.spin_left, spinCount));
        spinButton.setEnabled(spinCount > 0);
        spinButton.setText(spinCount > 0 ? R.string.spin_now : R.string.spin_none_left);
    }

    /**
     * The spin's result, closed through DialogDismissClickListener: mode 2 for points won, 3 for
     * a slot without points, 4 after the day's last spin.
     */
    public void showWinDialog(String points) {
        int mode;
        String title;
        String message;
        // The last spin is checked first, so a last spin that won points still gets mode 4. For
        // example, a spin that leaves 0 spins and wins "10" points gets mode 4.
        if (spinCount <= 0) {
            mode = 4;
            title = getString(R.string.spin_last_title);
            message = getString(R.string.spin_last, points);
        } else if (!"0".equals(points)) {
            mode = 2;
            title = getString(R.string.spin_won_title);
            message = getString(R.string.spin_won, points);
        } else {
            mode = 3;
            title = getString(R.string.spin_try_again_title);
            message = getString(R.string.spin_try_again);
        }
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .setCancelable(false)
                .create();
        dialog.show();
        // The dialog cannot be cancelled, so the mode always goes through this listener when OK is
        // pressed.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DialogDismissClickListener(dialog, mode));
    }
}
