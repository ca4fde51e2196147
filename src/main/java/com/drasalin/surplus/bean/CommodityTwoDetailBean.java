/*
 * One row of a product detail list. Unlike most beans here it has setters, so rows can be built in
 * code. Nothing in the class enforces which of one, two or three is set for a given type. That
 * pairing is left to the code that builds rows.
 */
package com.drasalin.surplus.bean;

/**
 * 商品详情的一行：type 0 宝贝，1 评价，2 详情
 */
public class CommodityTwoDetailBean {

    /**
     * An int, so rows left unset read as 0, the first type.
     */
    private int type;
    private String name;
    private CommodityTwoDetailOneBean one;
    private CommodityTwoDetailTwoBean two;
    private CommodityTwoDetailThreeBean three;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CommodityTwoDetailOneBean getOne() {
        return one;
    }

    public void setOne(CommodityTwoDetailOneBean one) {
        this.one = one;
    }

    public CommodityTwoDetailTwoBean getTwo() {
        return two;
    }

    public void setTwo(CommodityTwoDetailTwoBean two) {
        this.two = two;
    }

    public CommodityTwoDetailThreeBean getThree() {
        return three;
    }

    public void setThree(CommodityTwoDetailThreeBean three) {
        this.three = three;
    }
}
