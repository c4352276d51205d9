/*
 * Describes one order as twelve string fields, from order number and money to city number, supply
 * time and pay type, with getters, setters and a toString that prints all twelve. It is
 * Serializable, so instances can be written through Java object streams. Amounts and times stay as
 * text, and no method parses, compares or checks them.
 */
package com.tordevia.tcpsjiaxinglib.bean;

import java.io.Serializable;

/**
 * 类描述：订单实体类
 */
public class Order implements Serializable {

    /**
     * A fixed serialVersionUID keeps older streams readable after compatible changes such as
     * adding a field, which then reads back as null; changing a field's type still makes reading
     * older streams fail.
     */
    private static final long serialVersionUID = -6748604091979161521L;

    private String orderNo ;     //订单号
    private String orderMoney ;  //订单金额
    private String poundage ;  //手续费
    private String cardNo ;      //卡号
    private String orderTime ;   //订单时间
    private String payTime ;     //支付时间
    private String finishTime ;  //完成时间

    private String orderType ;   //订单类型
    private String orderState ;  //订单状态

    private String CityNo;
    private String supplyTime;
    private String payType;

    public String getCityNo() {
        return CityNo;
    }

    /**
     * The parameter differs from the field only in case, so the plain assignment reaches the field
     * without this.
     */
    public void setCityNo(String cityNo) {
        CityNo = cityNo;
    }

    public String getSupplyTime() {
        return supplyTime;
    }

    public void setSupplyTime(String supplyTime) {
        this.supplyTime = supplyTime;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * Leaves every field null; callers fill in the order through the setters.
     */
    public Order(){

    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPoundage() {
        return poundage;
    }

    public void setPoundage(String poundage) {
        this.poundage = poundage;
    }

    @Override
    public String toString() {
        // A null field prints as the word null inside quotes, for example orderNo='null'. A new
        // field appears here only if it is added to this chain by hand.
        return "Order{" +
                "orderNo='" + orderNo + '\'' +
                ", orderMoney='" + orderMoney + '\'' +
                ", poundage='" + poundage + '\'' +
                ", cardNo='" + cardNo + '\'' +
                ", orderTime='" + orderTime + '\'' +
                ", payTime='" + payTime + '\'' +
                ", finishTime='" + finishTime + '\'' +
                ", orderType='" + orderType + '\'' +
                ", orderState='" + orderState + '\'' +
                ", CityNo='" + CityNo + '\'' +
                ", supplyTime='" + supplyTime + '\'' +
                ", payType='" + payType + '\'' +
                '}';
    }
}
