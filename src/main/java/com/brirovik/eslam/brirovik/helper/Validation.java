/*
 * Static helpers check EditText, CheckBox and plain string input, mark a failure on the field (red
 * HTML setError) or on a TextInputLayout, and return whether the input passed. Several checks
 * store the accepted text in the package-level static fields valid_name, valid_email and
 * valid_sign_number, and set them to null on failure. Those fields therefore hold only the result
 * of the latest call and are shared by every caller. No method clears an EditText's own error when
 * input passes; only the TextInputLayout variants turn the layout error off.
 */
package com.brirovik.eslam.brirovik.helper;

import android.support.design.widget.TextInputLayout;
import android.text.Html;
import android.util.Patterns;
import android.widget.CheckBox;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Validation {

    static String valid_name;
    static String valid_email;
    static String valid_sign_number;
    static String password;
    //email regex pattern
    private static final String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

    private static Pattern pattern;
    private static Matcher matcher;

    /**
     * Passes when the raw text has at least one character, and whitespace counts, so "  " passes
     * and is stored in valid_name.
     */
    public static Boolean is_Valid_String(EditText valid ,String message)throws NumberFormatException
    {

        if(valid.getText().toString().length()>0){
            valid_name = valid.getText().toString();

        }else{

            valid.setError(Html.fromHtml("<font color='red'>" + message + "</font>"));

            valid_name= null;
            return false;
        }


        return true;
    }

    /**
     * Fails only when the field is empty and valid2 is also null or empty; a field "" with valid2
     * "x" passes and stores "" in valid_name.
     */
    public static Boolean is_Valid_String(EditText valid , String valid2 ,String message)throws NumberFormatException
    {

        if(valid.getText().toString().length()<=0 && (valid2 == null || valid2.isEmpty())){

            valid.setError(Html.fromHtml("<font color='red'>" + message + "</font>"));

            valid_name= null;
            return false;

        }else{
            valid_name = valid.getText().toString();
        }


        return true;
    }

    //Email Validation
    public static boolean is_Valid_Email( EditText valid ) {
        if (valid.getText().toString() == null) {
            valid.setError("Invalid Email Address");
            valid.setError(Html.fromHtml("<font color='red'>" + "required field" + "</font>"));
            valid_email = null;
            return false;

        }
        else if (!isEmailValid(valid.getText().toString())) {

            // Text that fails the platform email pattern clears valid_email and gets a fixed error
            // message.
            valid.setError(Html.fromHtml("<font color='red'>" + "Invalid Email Address" + "</font>"));
            valid_email = null;
            return false;
        } else {

            valid_email = valid.getText().toString();
            return true;

        }
    }

    // validating email id
    static boolean isEmailValid(CharSequence email) {
        // Uses Android's built-in Patterns.EMAIL_ADDRESS, not EMAIL_PATTERN, which only
        // validateEmail uses.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean is_Valid_Password(int minimum ,EditText valid)
    {

        // Length must be strictly greater than minimum: with minimum 6, a 6-character password
        // fails and a 7-character one passes.
        if (valid.getText().toString() != null && valid.getText().toString().length() > minimum) {
            return true;
        } else {
            valid.setError(Html.fromHtml("<font color='red'>" + "invalid password" + "</font>"));
            return false;
        }
    }

    public static boolean is_Valid_Sign_Number_Validation(int minimum , int maximum , EditText valid)throws NumberFormatException
    {

        // Both bounds are exclusive: with minimum 9 and maximum 13, only lengths 10 to 12 pass.
        // The error text stays the same whatever bounds are passed.
        if (valid.getText().toString().length()<=minimum || valid.getText().toString().length()>=maximum)
        {
            valid.setError(Html.fromHtml("<font color='red'>" + "mobile number max value 12" + "</font>"));
            valid_sign_number = null;
            return false;

        }else
        {
            valid_sign_number = valid.getText().toString();
        }
        return true;



    }
    //mobile Validation
    public static boolean isValidMobileNumber(EditText valid ,int length ,String message) throws NumberFormatException {

        boolean valid_number=false;
        // Compares the trimmed length for equality, so surrounding spaces are ignored. Nothing is
        // stored in a static field.
        if(valid.getText().toString().trim().length() == length){

            valid_number =true;
        }else
        {

            valid.setError(Html.fromHtml("<font color='red'>" + message + "</font>"));

            valid_number =false;
        }
        return valid_number;
    }

    public static boolean ConfirmPassword(EditText password,EditText confirmpassword) {
        if (confirmpassword.getText().toString() != null && password.getText().toString() != null) {
            // The comparison is exact and case-sensitive. On a mismatch the error is placed on the
            // confirm field, not on the password field.
            if (password.getText().toString().equals(confirmpassword.getText().toString())) {
                return true;
            } else {
                confirmpassword.setError(Html.fromHtml("<font color='red'>" + "confirmpassword" + "</font>"));
                return false;
            }
        }
        return false;

    }



    //checkBox Validation

    public static boolean isChecked(CheckBox check )
    {
        boolean status=false;
        if (check.isChecked()) {
            status = true;
        }else
        {
            status = false;
            // CheckBox inherits setError from TextView, so the error icon appears on the box
            // itself.
            check.setError(Html.fromHtml("<font color='red'>" + "You must agree at this terms" + "</font>"));

        }

        return status;
    }



    public static boolean validateName(EditText edittext, TextInputLayout itext, String msg) {
        // Trimming makes whitespace-only input fail. On success the layout's error display is
        // switched off rather than just cleared.
        if (edittext.getText().toString().trim().isEmpty()) {

            itext.setError(msg);
            return false;

        } else {

            itext.setErrorEnabled(false);

        }

        return true;


    }


    public static boolean validatePassword(EditText etext, TextInputLayout itext, String msg) {

        // Same rule as validateName: only text that is blank after trimming fails.
        if (etext.getText().toString().trim().isEmpty()) {

            itext.setError(msg);
            return false;


        } else {

            itext.setErrorEnabled(false);
        }

        return true;
    }


    public static boolean validNumber(EditText etext, TextInputLayout itext, int min_length, int max_length, String msg) {

        // Blank input, after trimming, and a length outside min_length..max_length return false.
        if (etext.getText().toString().trim().isEmpty()) {

            itext.setError(msg);
            return false;


        }
        else {

            // The length bounds are inclusive and use the untrimmed text: with bounds 10..11, "
            // 0123456789" (11 characters with a leading space) passes.
            String num = etext.getText().toString();

            if ((num.length() < min_length || num.length() > max_length)) {

                itext.setError(msg);
                return false;

            }

        }

        itext.setErrorEnabled(false);
        return true;
    }




    /**
     * True only for non-null text with at least one non-space character; null, "" and "   " all
     * return false.
     */
    public static boolean isNotNull(String txt){
        return txt!=null && txt.trim().length()>0 ;
    }

    public static boolean validateEmail(String email) {

        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(email);
        return matcher.matches();

    }

    public static boolean validateMobileNumber(EditText mobilenumber)
    {
        String number = mobilenumber.getText().toString();

        // String.matches must consume the whole text, so only "639" followed by exactly nine
        // digits (12 characters, no spaces) passes.
        if ( number!= null && number.matches("639[0-9]{9}")){
            return true;

        }




        return false;
    }
    private  boolean vaidLegth(String value, int minlength, int maxlength) {

        return (value.length() > minlength && value.length() < maxlength);

    }
}
