package com.brabevio.huolhw.driver.module;

import com.brabevio.abc.module.ModuleInterface;
import com.brabevio.huolhw.party.PartyRouter;

/**
 * 模块 party：登录、注册、个人资料等页面
 */
public class PartyModule extends PartyRouter implements ModuleInterface {
}
