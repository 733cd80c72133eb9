/*
 * Holds the signed-in member's account and profile data. setUserInfo copies account fields from a
 * UserInfoResponse, and setUserProfile later overlays contact and profile details from a
 * UserDetailResponse; both write registerDate only when the response carries a positive value.
 * Several getters turn null into an empty string, and getBalance creates a Balance on demand.
 * getDisplayedRealName and isAccountVerify also depend on the login state from MyApplication, and
 * isAccountVerify reads the member held by SessionManager.
 */
package com.milavo.android.models;

import com.milavo.android.MyApplication;
import app.push.SessionManager;
import com.milavo.android.network.responses.UserDetailResponse;
import com.milavo.android.network.responses.UserInfoResponse;

import com.google.gson.annotations.SerializedName;

import app.coupon.period.VerificationStatus;
import app.util.DateUtils;

import java.util.Date;
import java.util.List;

public class Member {

    private List<String> authorities;
    private String email;
    private String firstName;
    private String lastName;
    /**
     * Gson maps the JSON key "emn" here; setUserInfo also fills it from the external member
     * number, the same source as externalMemberNo.
     */
    @SerializedName("emn")
    private String externalId;
    private String username = "";
    private String mobileNumber = "";
    private boolean mobileNumberVerified = false;
    /**
     * Stays "NOT_STARTED" until setUserInfo overwrites it with the server's value.
     */
    private String approvalStatus = "NOT_STARTED";
    private int id;
    private boolean emailVerified;
    private String rejectionReason;
    private boolean marketingAllowed = true;
    public String memberSegment;
    /**
     * Milliseconds since the epoch, as passed to new Date in getFormattedRegisterDate; it stays 0
     * until a response supplies a positive value.
     */
    public long registerDate;
    private Balance balance;
    private String address = "";
    private  boolean hasLeaguePass;
    private Team team;
    private UserPreferences preferences;
    private String birthDay;
    private String gender;
    private City city;
    private String externalMemberNo = "";
    public boolean isPlayCoupon;


    public String getApprovalStatus() {
        return approvalStatus;
    }

    public List<String> getAuthorities() {
        return authorities;
    }

    public Balance getBalance() {
        // Created on first access, so getBalance never returns null, even after setBalance(null).
        if (balance == null) {
            balance = new Balance();
        }
        return balance;
    }

    public String getDisplayedRealName() {
        // Gives the first name plus the last initial, for example "Jane" and "Smith" give "Jane
        // S."; it returns "" when logged out, when the first name is null or when the last name is
        // empty. getLastName never returns null, so only the isEmpty check can fail on that side.
        if (MyApplication.isLoggedIn() && getLastName() != null && getFirstName() != null && !getLastName().isEmpty()) {
            return getFirstName() + " " + getLastName().charAt(0) + ".";
        }
        return "";
    }

    public String getEmail() {
        return email;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getFirstName() {
        return firstName;
    }


    public String getFormattedRegisterDate() {
        // Formats day-month-year; while registerDate is still 0 this formats the epoch itself.
        return DateUtils.formatDate(new Date(registerDate), "dd-MM-yyyy");
    }

    public String getFullName() {
        // Reads the fields directly, so unlike getLastName a null name appears as the text "null".
        return firstName + " " + lastName;
    }

    public Boolean getEmailVerified() {
        return emailVerified;
    }

    public int getId() {
        return id;
    }

    public String getLastName() {
        return lastName == null ? "" : lastName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getRejectionReason() {
        return rejectionReason;
    }

    public String getSegmentName() {
        return memberSegment == null ? "" : memberSegment;
    }

    public String getUsername() {
        return username;
    }


    public boolean getMobileNumberVerified() {
        return mobileNumberVerified;
    }

    public Boolean getMarketingAllowed() {
        return marketingAllowed;
    }

    public void setBalance(Balance balance) {
        // When a balance already exists, its amount, bonus and user id are copied into it, so code
        // already holding that Balance sees the new values; otherwise the reference is replaced,
        // including with null.
        if (this.balance != null && balance != null) {
            this.balance.setAmount(balance.getAmount());
            this.balance.setBonusAmount(balance.getBonusAmount());
            this.balance.setUserId(balance.getUserId());
        } else {
            this.balance = balance;
        }
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setEmailVerified(Boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMobileNumberVerified(boolean mobileNumberVerified) {
        this.mobileNumberVerified = mobileNumberVerified;
    }


    public void setMarketingAllowed(boolean marketingAllowed) {
        this.marketingAllowed = marketingAllowed;
    }


    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setRejectionReason(String rejectionReason) {
        this.rejectionReason = rejectionReason;
    }

    public boolean isAccountVerify() {
        if (!MyApplication.isLoggedIn()) {
            return  false;
        }
        try {
            // Checks the approval status of the member held by SessionManager, not of this object.
            // valueOf throws for null or an unknown name, and the catch turns both into false.
            return VerificationStatus.valueOf(SessionManager.getMember().getApprovalStatus()).equals(VerificationStatus.APPROVED);
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Overwrites every account field from the response, including with null values; externalId and
     * externalMemberNo both take getExternalMemberNo.
     */
    public void setUserInfo(UserInfoResponse userInfoResponse) {
        this.id = userInfoResponse.getId();
        this.authorities = userInfoResponse.getAuthorities();
        this.email = userInfoResponse.getEmail();
        this.firstName = userInfoResponse.getFirstName();
        this.lastName = userInfoResponse.getLastName();
        this.username = userInfoResponse.getUsername();
        this.mobileNumber = userInfoResponse.getMobileNumber();
        this.mobileNumberVerified = userInfoResponse.getMobileNumberVerified();
        this.approvalStatus = userInfoResponse.getApprovalStatus();
        this.rejectionReason = userInfoResponse.getRejectionReason();
        this.memberSegment = userInfoResponse.getSegmentName();
        this.emailVerified = userInfoResponse.getEmailVerified();
        this.externalId = userInfoResponse.getExternalMemberNo();
        this.address = userInfoResponse.getAdress();
        this.externalMemberNo = userInfoResponse.getExternalMemberNo();
        this.marketingAllowed = userInfoResponse.getMarketingAllowed();
        // A zero or negative date keeps the value set earlier.
        if (userInfoResponse.getRegisterDate() > 0) {
            this.registerDate = userInfoResponse.getRegisterDate();
        }
        // True when the response's first-coupon value is above zero.
        isPlayCoupon = userInfoResponse.getFirstCoupon() > 0;
    }

    public void setUserAdress(String adress) {
        this.address = adress;
    }

    public String getUserAdress() {
        return address;
    }

    public String getexternalMemberNo() {
        return externalMemberNo;
    }

    public void setexternalMemberNo(String no) {
    }

    public boolean isLeaguePass() {
        return hasLeaguePass;
    }

    public void setLeaguePass(boolean leaguePass) {
        hasLeaguePass = leaguePass;
    }

    /**
     * A null response leaves all fields as they were; names, authorities and approval status are
     * never touched here.
     */
    public void setUserProfile(UserDetailResponse info) {
        if (info == null) {
            return;
        }
        this.mobileNumber = info.getMobileNumber();
        this.mobileNumberVerified = info.getMobileNumberVerified();
        this.emailVerified = info.getEmailVerified();
        this.email=info.getEmail();
        this.emailVerified=info.getEmailVerified();
        this.team = info.getTeam();
        this.gender = info.getGender();
        this.birthDay = info.getBirthDay();
        this.city = info.getCity();
        this.hasLeaguePass = info.getHasLeaguePass();
        this.address = info.getAdress();

        // Same rule as in setUserInfo: only a positive date replaces the stored one.
        if (info.getRegisterDate() > 0) {
            this.registerDate = info.getRegisterDate();
        }
    }

    public void setPreferences(UserPreferences preferences) {
        this.preferences = preferences;
    }

    public UserPreferences getPreferences() {
        return preferences;
    }
}
