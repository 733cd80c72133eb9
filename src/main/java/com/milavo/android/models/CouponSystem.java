/*
 * Works out, on a background thread, how many columns a system bet has and the sum of their odds,
 * where each column joins the banko odd with one choice of r bets from the combo list.
 * doInBackground walks every such choice as a bitmask over the combo bets, moving from one mask to
 * the next in a fixed order. The results are left in the public columns and rate fields.
 * CouponManager receives this object through onPostExecute, or through onCancelled when the run
 * stops because the count is over 960.
 */
package com.milavo.android.models;

import android.os.AsyncTask;

import com.milavo.android.utils.Utils;
import com.milavo.android.utils.manager.CouponManager;

import java.math.BigInteger;
import java.util.ArrayList;

public class CouponSystem extends AsyncTask<Void, Void, Boolean> {
    public Boolean selected;

    /**
     * Number of combo bets in each column: key minus the banko count, so key 4 with one banko
     * gives 3.
     */
    public int r = 0;
    public float bankoOdd;
    /**
     * Sum of the odds of every column, capped at 250000; it stays 1 if the run stops before the
     * sum is stored.
     */
    public float rate = 1;
    /**
     * Number of columns found; it is set to 1001 when the count is over 960 at the start.
     */
    public int columns = 1;
    public int key = 0;

    private final ArrayList<CouponEvent> comboBets;
    private final ArrayList<CouponEvent> bankos;

    public CouponSystem(ArrayList<CouponEvent> bankos,  ArrayList<CouponEvent> comboBets, int key, float bankoOdd) {
        this.selected = false;
        this.key = key;
        this.bankos = bankos;
        this.comboBets = comboBets;
        this.bankoOdd = bankoOdd;

        this.r = key - bankos.size();
    }

    @Override
    public Boolean doInBackground(Void... params) {
        // The count is compared as a BigInteger before intValue(), because a large count would not
        // fit an int. Above 960 the run calls cancel(false), so AsyncTask calls
        // onCancelled(Boolean) instead of onPostExecute.
        BigInteger bigInteger = Utils.getTotalCombinations(comboBets.size(), r);
        if (bigInteger.compareTo(BigInteger.valueOf(960)) > 0) {
            this.columns = 1001;
            this.cancel(false);
            return false;
        }

        int total = bigInteger.intValue();

        if (total <= 960) {
            // One bit per combo bet; each combination of r bets is a bitmask of these values.
            long[] comboZeroOne = new long[comboBets.size()];
            ArrayList<long[]> c = new ArrayList<>();

            for (int i = 1; i <= comboZeroOne.length; i++) {
                // Index 0 gets the highest bit: with four bets the values are 8, 4, 2, 1.
                comboZeroOne[i - 1] = (long) Math.pow(2, (comboZeroOne.length - i));
            }

            long prevCombi = 0;

            // Starts from the r lowest bits, which are the last r bets; for four bets and r of 2
            // this is 0011.
            for (int i = 1; i <= r; i++) {
                prevCombi += comboZeroOne[comboZeroOne.length - i];
            }

            float odd = bankoOdd;
            // A column's odd is bankoOdd times the odd of each chosen bet; banko 2 with chosen
            // odds 2 and 3 gives 12.
            for (int i = 0; i < comboZeroOne.length; i++) {
                if ((comboZeroOne[i] & prevCombi) > 0) {
                    odd *= (comboBets.get(i).odd);
                }
            }
            float totalRate = odd;

            int t = 1;

            // Steps to the next combination and adds its odd to the total.
            for (int step = 1; step < total && !isCancelled(); step++) {
                // Finds the lowest set bit and adds it. The carry clears that run of ones and
                // leaves the bits below it clear, and the lowest r minus selected bits are then
                // filled again. For four bets and r of 2 the masks run 0011, 0101, 0110, 1001,
                // 1010, 1100.
                for (int i = comboZeroOne.length - 1; i >= 0; i--) {
                    long nextCombi = comboZeroOne[i];

                    if ((prevCombi & nextCombi) > 0) {
                        prevCombi = nextCombi + prevCombi;

                        int selected = 0;

                        for(int j = 0; j < comboBets.size(); j++) {
                            if ((comboZeroOne[j] & prevCombi) > 0) {
                                selected++;
                            }
                        }

                        for (int j = 1; j <= (r - selected); j++) {
                            prevCombi += comboZeroOne[comboZeroOne.length - j];
                        }

                        break;
                    }
                }

                odd = bankoOdd;
                for (int i = 0; i < comboZeroOne.length; i++) {
                    if ((comboZeroOne[i] & prevCombi) > 0) {
                        odd *= (comboBets.get(i).odd);
                    }
                }

                totalRate += odd;
                // t counts the columns visited, starting at 1 for the first mask.
                if (++t > 960) {
                    this.cancel(false);
                    return false;
                }
            }

            totalRate = Math.min(totalRate, 250000);

            // Here t equals total, because the loop took total minus one steps after the first
            // mask.
            this.columns = t;
            this.rate = totalRate;

            if (t > 960) {
                this.cancel(false);
                return false;
            }
        } else {
            this.columns = total;

            this.cancel(false);
            return false;
        }

        return true;
    }

    @Override
    public void onCancelled() {
        CouponManager.getInstance().onSystemCalculated(this);
        super.onCancelled();
    }

    /**
     * AsyncTask calls this on the main thread when the run ends normally. Whichever callback
     * fires, CouponManager receives this object with its columns and rate.
     */
    @Override
    public void onPostExecute(Boolean result) {
        CouponManager.getInstance().onSystemCalculated(this);
    }

    @Override
    public void onCancelled(Boolean result) {
        CouponManager.getInstance().onSystemCalculated(this);
    }
}
