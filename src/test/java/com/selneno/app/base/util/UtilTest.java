/*
 * Pins down the base/util rules and the progress getter with plain asserts, each test building its
 * own inputs. The two tests that change the JVM's default locale or time zone restore it in
 * finally, so later tests see the original.
 */
package com.selneno.app.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.selneno.app.bean.FeeStageModel;
import com.selneno.app.bean.InvestModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.TimeZone;

/** The rules in base/util that withdraw (fees, money), my investments (interest) and the records (dates) rest on, and the deal list's progress figure. */
@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    /**
     * One fee tier; judging by the asserts below, an amount within min and max, both inclusive,
     * pays fee.
     */
    static FeeStageModel stage(double min, double max, double fee) {
        FeeStageModel s = new FeeStageModel();
        s.setMin(min);
        s.setMax(max);
        s.setFee(fee);
        return s;
    }

    @Test
    public void feeTiersBoundsAndFallback() {
        FeeCalculator calc = new FeeCalculator();
        assertNull(calc.calculateFee(100f)); // no table yet: no fee
        calc.addStage(stage(0, 200, 2));
        calc.addStage(stage(200, 50000, 5));
        calc.addStage(stage(50000.01, 1000000, 10));
        assertEquals(2.0, calc.calculateFee(0.01f), 0);
        assertEquals(2.0, calc.calculateFee(200f), 0); // bounds inclusive, the first tier wins a shared bound
        assertEquals(5.0, calc.calculateFee(200.5f), 0);
        assertEquals(10.0, calc.calculateFee(5000000f), 0); // above every tier: the last one
        // Zero and negative amounts get null, not the first tier's fee, even though that tier's
        // min is 0.
        assertNull(calc.calculateFee(0f));
        assertNull(calc.calculateFee(-3f));
        calc.addStage(stage(0, 200, 2)); // an equal tier again changes nothing
        assertEquals(5.0, calc.calculateFee(300f), 0);
    }

    @Test
    public void interestIsYearlyRateOver360DaysTimesTerm() {
        InvestModel m = new InvestModel();
        m.setRate("12");
        m.setRepay_time("30");
        // 12 percent a year, spread over 360 days, for 30 days on 10000: 10000 * 0.12 / 360 * 30 =
        // 100.
        assertEquals(100.0, AppUtils.calculateInterest(10000, m), 1e-9);
    }

    @Test
    public void progressRoundsToTwoDecimalsWhateverTheLocale() {
        Locale saved = Locale.getDefault();
        // The getter must still round 33.456 to 33.46 when the default locale writes decimals with
        // a comma.
        Locale.setDefault(Locale.GERMANY); // a decimal comma
        try {
            InvestModel m = new InvestModel();
            m.setProgress_point(33.456f);
            assertEquals(33.46f, m.getProgress_point(), 0);
        } finally {
            Locale.setDefault(saved);
        }
    }

    @Test
    public void amountTextAndMoneyFormat() {
        assertEquals(12.5, DoubleParser.parseDoubleOrDefault("12.5", 0), 0);
        // A number followed by a unit is not parsed, so the default comes back, as it does for
        // null.
        assertEquals(0.0, DoubleParser.parseDoubleOrDefault("12.5元", 0), 0);
        assertEquals(-1.0, DoubleParser.parseDoubleOrDefault(null, -1), 0);
        // The yuan sign, thousands commas and two decimals; a null BigDecimal gives an empty
        // string.
        assertEquals("¥1,234,567.50", CurrencyFormatter.formatCurrency(1234567.5));
        assertEquals("", CurrencyFormatter.formatCurrency((BigDecimal) null));
    }

    @Test
    public void recordTimesAreUnixSeconds() {
        TimeZone saved = TimeZone.getDefault();
        // A fixed zone keeps the expected wall-clock text the same on any machine;
        // formatUnixSeconds takes seconds as text, while formatTimestamp takes milliseconds, hence
        // the times 1000.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            assertEquals("2023.11.15.06:13", DateUtil.formatUnixSeconds("1700000000"));
            assertEquals("2023.11.15 06:13", DateUtil.formatTimestamp(1700000000L * 1000, "yyyy.MM.dd HH:mm"));
        } finally {
            TimeZone.setDefault(saved);
        }
    }
}
