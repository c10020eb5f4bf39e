package com.fentenor.superstore.fragment.loyalty
