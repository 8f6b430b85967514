/*
 * Pins down, without opening any screen, the AppUtil arithmetic on decimal strings, the two
 * InputFilters that bound a numeric EditText, and the messages ErrorInfo builds from request
 * failures. The Robolectric runner is needed for the EditText.
 */
package com.example.zzproduct.utils;

import android.text.InputFilter;
import android.widget.EditText;

import com.example.zzproduct.api.exception.ErrorInfo;
import com.google.gson.JsonSyntaxException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Arrays;

import rxhttp.wrapper.exception.HttpStatusCodeException;

import static org.junit.Assert.assertEquals;

/**
 * The rules the purchase screens' prices and inputs, and every request's error message, rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {
    @Test
    public void formulaEvaluatesTheChargeUnitsExpression() {
        // {n} takes the n-th list value; "2.0"*"3" yields "6" with no ".0", and precedence holds:
        // 3-2*2 gives "-1".
        assertEquals("6", AppUtil.formula("{0}*{1}", Arrays.asList("2.0", "3")));
        assertEquals("7.5", AppUtil.formula("({0} + {1}) * {2} / 2", Arrays.asList("1", "2", "5")));
        assertEquals("-1", AppUtil.formula("{0}-{1}*2", Arrays.asList("3", "2")));
    }

    @Test
    public void decimalHelpersKeepDecimalsExact() {
        assertEquals("63", AppUtil.doubleMult("2", AppUtil.doubleMult("10.5", "3")));
        // doubleMult keeps two decimals ("0.333" becomes "0.33") where doubleMult2 keeps three.
        // doubleAdd gives "0.3", not the 0.30000000000000004 of double addition.
        assertEquals("0.33", AppUtil.doubleMult("0.333", "1"));
        assertEquals("0.333", AppUtil.doubleMult2("0.333", "1"));
        assertEquals("0.3", AppUtil.doubleAdd("0.1", "0.2"));
    }

    @Test
    public void inputFiltersLimitDecimalsAndTheLargestValue() {
        EditText value = new EditText(RuntimeEnvironment.getApplication());
        // Edits that would give a third decimal or a value above 99999.0 are refused: "12.345",
        // "999991" and "99999.5" all leave the old text, while "99998.5" passes.
        value.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2), new EditNumberInputFilter(99999.0)});
        value.setText("12.34");
        value.append("5");
        assertEquals("12.34", value.getText().toString());
        value.setText("99999");
        value.append("1");
        assertEquals("99999", value.getText().toString());
        value.append(".5");
        assertEquals("99999", value.getText().toString());
        value.setText("99998.5");
        assertEquals("99998.5", value.getText().toString());
    }

    @Test
    public void errorInfoTellsWhatWentWrong() {
        assertEquals("网络不可用，请检查网络连接", new ErrorInfo(new ConnectException()).getErrorMsg());
        assertEquals("连接超时，请稍后再试", new ErrorInfo(new SocketTimeoutException()).getErrorMsg());
        assertEquals("服务器错误：500", new ErrorInfo(new HttpStatusCodeException(500, "Server Error")).getErrorMsg());
        assertEquals("数据解析失败", new ErrorInfo(new JsonSyntaxException("bad")).getErrorMsg());
        assertEquals("boom", new ErrorInfo(new IllegalStateException("boom")).getErrorMsg());
    }
}
