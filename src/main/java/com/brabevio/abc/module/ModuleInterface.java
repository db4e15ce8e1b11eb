package com.brabevio.abc.module;

/**
 * 描述：模块，由注解处理器生成的ModuleInterfaces创建
 */
public interface ModuleInterface extends ServiceEntry {
}
