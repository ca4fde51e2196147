/*
 * Holds one person-and-card record made only of String fields, each read and written unchanged by
 * its getter and setter, with no checks or derived values. It implements Serializable, and because
 * every field is a String the whole object serializes with no extra work. Field declarations are
 * mixed in among the accessors, which has no effect on behavior.
 */
package com.drasalin.surplus.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure; adding,
 * removing or retyping a field changes it, and data serialized before that change then fails to
 * load with InvalidClassException.
 */
public class MedicalInfoBean implements Serializable{

    private String seqid;
    private String username;
    private String phone;
    /**
     * The field is upper case, so its accessors are getQQ and setQQ; JavaBeans introspection keeps
     * the property name QQ because its first two letters are capitals.
     */
    private String QQ;
    /**
     * endTime, birthday and createTime are plain Strings and nothing here parses them as dates, so
     * comparing two values compares text, which follows time order only when both use the same
     * fixed-width format.
     */
    private String endTime;
    private String member_phone;

    public String getMember_phone() {
        return member_phone;
    }

    public void setMember_phone(String member_phone) {
        this.member_phone = member_phone;
    }

    public String getUser_area() {
        return user_area;
    }

    public void setUser_area(String user_area) {
        this.user_area = user_area;
    }

    private String user_area;
    /**
     * father_id is a String here but an int in MedicalCategoryBean, so moving values between the
     * two needs a conversion.
     */
    private String father_id;
    private String id_card;
    private String birthday;
    private String sex;
    /**
     * age is a String, so numeric checks need Integer.parseInt, which throws NumberFormatException
     * on null, empty or non-digit text.
     */
    private String age;
    private String mailbox;
    private String card_type;
    private String member_id;
    private String pay_state;
    private String createTime;

    private String branch_order_no;

    public String getShoppingCar_id() {
        return shoppingCar_id;
    }

    public void setShoppingCar_id(String shoppingCar_id) {
        this.shoppingCar_id = shoppingCar_id;
    }

    private String shoppingCar_id;
    public String getMain_relation() {
        return main_relation;
    }

    public void setMain_relation(String main_relation) {
        this.main_relation = main_relation;
    }

    public String getMain_card_id() {
        return main_card_id;
    }

    public void setMain_card_id(String main_card_id) {
        this.main_card_id = main_card_id;
    }

    public String getMedical_photo() {
        return medical_photo;
    }

    public void setMedical_photo(String medical_photo) {
        this.medical_photo = medical_photo;
    }

    private String main_relation;
    private String main_card_id;
    private String card_no;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    private String medical_photo;

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public String getSeqid() {
        return seqid;
    }

    public void setSeqid(String seqid) {
        this.seqid = seqid;
    }

    public String getFather_id() {
        return father_id;
    }

    public void setFather_id(String father_id) {
        this.father_id = father_id;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getMailbox() {
        return mailbox;
    }

    public void setMailbox(String mailbox) {
        this.mailbox = mailbox;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getPay_state() {
        return pay_state;
    }

    public void setPay_state(String pay_state) {
        this.pay_state = pay_state;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBranch_order_no() {
        return branch_order_no;
    }

    public void setBranch_order_no(String branch_order_no) {
        this.branch_order_no = branch_order_no;
    }
}
