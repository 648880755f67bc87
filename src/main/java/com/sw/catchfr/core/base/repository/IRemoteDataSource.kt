package com.sw.catchfr.core.base.repository

/**
 * Marks a class that fetches data from the server for a repository.
 */
interface IRemoteDataSource
