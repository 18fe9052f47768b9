package com.torrezo.lib_base.repository

/**
 * 仓库的基本接口。拥有仓库能力的类需要实现此接口
 */
interface Repository
