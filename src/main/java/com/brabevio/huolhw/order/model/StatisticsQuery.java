/*
 * Carries a statistics query made of four date-related strings and a nested StatisticsSummary that
 * holds a money total and a count. All values are plain text with getters and setters and no
 * derivation between them.
 */
package com.brabevio.huolhw.order.model;

import com.brabevio.abc.http.entity.BaseEntity;

public class StatisticsQuery extends BaseEntity {

    private String senddate;
    /**
     * senddate and senddateStr are stored separately, and neither setter updates the other.
     */
    private String senddateStr;
    private String beforedate;
    private String beforemonth;
    /**
     * Stays null unless it is set or filled from a response, so callers of getStatistics must
     * check it before reading the totals.
     */
    private StatisticsSummary statistics;

    public StatisticsSummary getStatistics() {
        return statistics;
    }

    public void setStatistics(StatisticsSummary statistics) {
        this.statistics = statistics;
    }

    public String getSenddateStr() {
        return senddateStr;
    }

    public void setSenddateStr(String senddateStr) {
        this.senddateStr = senddateStr;
    }

    public String getSenddate() {
        return senddate;
    }

    public void setSenddate(String senddate) {
        this.senddate = senddate;
    }

    public String getBeforedate() {
        return beforedate;
    }

    public void setBeforedate(String beforedate) {
        this.beforedate = beforedate;
    }

    public String getBeforemonth() {
        return beforemonth;
    }

    public void setBeforemonth(String beforemonth) {
        this.beforemonth = beforemonth;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing StatisticsQuery. Creating
     * one in code needs an outer instance, as in query.new StatisticsSummary().
     */
    public class StatisticsSummary extends BaseEntity {

        /**
         * totalmoney and num are Strings, so callers must parse them. A missing key leaves null
         * rather than zero.
         */
        private String totalmoney;
        private String num;

        public String getTotalmoney() {
            return totalmoney;
        }

        public void setTotalmoney(String totalmoney) {
            this.totalmoney = totalmoney;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

    }

}
