package com.fentenor.superstore.BIR.end_of_day
