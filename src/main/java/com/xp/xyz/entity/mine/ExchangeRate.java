/*
 * Holds exchange rate data: a base country string, a base currency label and a list of RatesBean
 * entries. It only stores and returns them.
 */
package com.xp.xyz.entity.mine;

import com.xp.lib.entity.BaseEntity;

import java.util.List;

/**
 * description:豌豆与人民币
 */

public class ExchangeRate extends BaseEntity {

    /**
     * baseCountry : 1
     * rates : [{"name":"日本","currencyname":"日元(JPY)","rate":"0.061741"},{"name":"美国","currencyname":"美元(USD)","rate":"0.155326"},{"name":"中国","currencyname":"人民币(CNY)","rate":"1.000000"}]
     * baseCurrency : 豌豆1个相当于:
     */

    private String baseCountry;
    private String baseCurrency;
    /**
     * In the sample, each rate is a decimal string, with the CNY entry at 1.000000 and USD at
     * 0.155326.
     */
    private List<RatesBean> rates;

    public String getBaseCountry() {
        return baseCountry;
    }

    public String getBaseCurrency() {
        return baseCurrency;
    }

    public List<RatesBean> getRates() {
        return rates;
    }

    public void setBaseCountry(String baseCountry) {
        this.baseCountry = baseCountry;
    }

    public void setBaseCurrency(String baseCurrency) {
        this.baseCurrency = baseCurrency;
    }

    public void setRates(List<RatesBean> rates) {
        this.rates = rates;
    }


}
