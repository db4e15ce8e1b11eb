package com.brabevio.huolhw.driver.module;

import com.brabevio.abc.module.ModuleInterface;
import com.brabevio.huolhw.bill.BillRouteHandler;

/**
 * 模块 bill：结算、订单与回单页面
 */
public class BillModule extends BillRouteHandler implements ModuleInterface {
}
